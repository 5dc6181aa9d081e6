#!/usr/bin/env python3
"""Stand-in for the app's server (the REST API the app reaches at https://api.example/, the news
feed and the feedback upload), for local runs and tests. Python standard library only.

    python3 stubs/server/server.py PORT [--outbox FILE] [--data FILE]

Listens on 127.0.0.1:PORT (0 picks a free port) and prints the address on its first line. Point
the app at it with the System property pdm.server=http://127.0.0.1:PORT/.
Users, codes, tokens and saved values live in memory. The SMS a real server would send goes to the
outbox file (default stubs/server/outbox.txt), one line per message. Content rows come from
data.json; api/specialty is rate-limited (429 with Retry-After). Subscriptions, trials and
transactions always answer unpaid.
"""
import hashlib
import html
import json
import math
import re
import secrets
import struct
import sys
import threading
import time
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from pathlib import Path
from urllib.parse import parse_qs, urlparse

HERE = Path(__file__).resolve().parent
APP_KEY = "pdm-local-app-key-2718"  # the P-Auth-Token value native-lib sends (src/main/c)
OTP_TTL = 600
KEY_TTL = 1800

# Data endpoints: path -> (table, needs X-Auth-Token). label and abbreviation answer in
# insert/update/delete sections; the others in the paged list shape of model/*ResponseModel.
DATA_ENDPOINTS = {
    "api/company": ("company", True), "api/specialty": ("specialty", False),
    "api/organization": ("organization", False), "api/district": ("district", False),
    "api/area": ("area", False), "api/doctor": ("doctor", False),
    "api/doctor/chamber": ("doctor/chamber", False), "api/chamber": ("chamber", False),
    "api/therapeutic": ("therapeutic", True), "api/therapeutic/generic": ("therapeutic/generic", True),
    "api/pregnancy": ("pregnancy", True), "api/investigation": ("investigation", True),
    "api/investigation/category": ("investigation/category", True),
    "api/investigation/value": ("investigation/value", True), "api/parameter": ("parameter", True),
    "api/parameter/value": ("parameter/value", True), "api/disease": ("disease", True),
    "api/disease/category": ("disease/category", True), "api/disease/value": ("disease/value", True),
    "api/banner": ("banner", True), "api/banner/slider": ("banner/slider", True),
    "api/brand": ("brand", True), "api/generic": ("generic", True), "api/image": ("image", True),
    "api/label": ("label", True), "api/abbreviation": ("abbreviation", True),
}
SECTIONED = {"label", "abbreviation"}
# Rate-limited endpoints: seconds between accepted requests; a sooner one gets 429 with Retry-After.
THROTTLED = {"api/specialty": 3}
PROFILE_FIELDS = ["specialty", "bmdc", "occupation", "medical_college", "student_id", "session",
                  "provisional_bmdc", "qualification", "designation", "chamberaddress",
                  "appointmentno"]


def now_ms():
    return int(time.time() * 1000)


def stamp():
    return time.strftime("%Y-%m-%d %H:%M:%S")


def hashed(salt, password):
    return hashlib.sha256((salt + password).encode()).hexdigest()


def png(width=64, height=64, rgb=(46, 125, 50)):
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    rows = b"".join(b"\x00" + bytes(rgb) * width for _ in range(height))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


class Store:
    def __init__(self, data, outbox):
        self.data = data
        self.outbox = outbox
        self.lock = threading.Lock()
        self.users = {}
        self.otps = {}          # (purpose, phone) -> (code, expiry)
        self.keys = {}          # verification_key -> (phone, expiry)
        self.tokens = set()
        self.versions = {}
        self.fcm = {}
        self.feedback = []
        self.showcard_views = {}
        self.conversations = {}
        self.last_accepted = {}  # throttled path -> time of its last accepted request

    def send_sms(self, phone, text):
        with self.lock, open(self.outbox, "a", encoding="utf-8") as f:
            f.write(f"{stamp()}\t{phone}\t{text}\n")

    def new_otp(self, purpose, phone):
        code = f"{secrets.randbelow(1000000):06d}"
        with self.lock:
            self.otps[(purpose, phone)] = (code, time.time() + OTP_TTL)
        self.send_sms(phone, f"Your PDM verification code is {code}. It expires in 10 minutes.")

    def check_otp(self, purpose, phone, otp):
        with self.lock:
            code, expiry = self.otps.get((purpose, phone), (None, 0))
            if code is None or expiry < time.time() or otp != code:
                return False
            del self.otps[(purpose, phone)]
            return True

    def user_by(self, key, value):
        value = (value or "").strip().lower()
        return next((u for u in self.users.values() if value and u[key].lower() == value), None)

    def add_user(self, f):
        with self.lock:
            uid = str(len(self.users) + 1)
            salt = secrets.token_hex(8)
            user = {"userid": uid, "realname": f.get("name", ""), "email": f.get("email", ""),
                    "phone": f.get("phone", ""), "salt": salt,
                    "password": hashed(salt, f.get("password", "")),
                    "registered_at": stamp(), "version": f.get("version", "")}
            for k in PROFILE_FIELDS:
                user[k] = f.get(k) or ""
            self.users[uid] = user
            return user


def login_response(user, message):
    r = {k: user[k] for k in ["userid", "realname", "email", "phone", "registered_at"] + PROFILE_FIELDS}
    r.update(active="true", success="true", message=message, subscription=None, currentTime=now_ms())
    return r


class Handler(BaseHTTPRequestHandler):
    store: Store = None

    # ---- plumbing
    def reply(self, code, obj, ctype="application/json", headers=None):
        body = obj if isinstance(obj, bytes) else json.dumps(obj, ensure_ascii=False, separators=(",", ":")).encode()
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        for name, value in (headers or {}).items():
            self.send_header(name, value)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def fail(self, code, message, **extra):
        self.reply(code, dict(success="false", message=message, **extra))

    def base(self):
        return f"http://{self.headers.get('Host', '127.0.0.1')}/"

    def read_body(self):
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode("utf-8")
        if "x-www-form-urlencoded" in (self.headers.get("Content-Type") or ""):
            return {k: v[0] for k, v in parse_qs(raw, keep_blank_values=True).items()}
        try:
            body = json.loads(raw) if raw.strip() else {}
        except ValueError:
            body = {}
        return body if isinstance(body, (dict, list)) else {}

    def authorised(self):
        return self.headers.get("X-Auth-Token") in self.store.tokens

    def do_GET(self):
        url = urlparse(self.path)
        path = url.path.strip("/")
        if path == "news" and parse_qs(url.query).get("json") == ["get_posts"]:
            return self.news()
        if path.startswith("files/") and path.endswith(".png"):
            return self.reply(200, png(), "image/png")
        if path == "practical-update":
            return self.practical_update()
        if path == "password/reset":
            return self.password_reset()
        self.fail(404, "Not found")

    def do_POST(self):
        url = urlparse(self.path)
        path = url.path.strip("/")
        self.query = {k: v[0] for k, v in parse_qs(url.query).items()}
        self.body = self.read_body()
        if path in DATA_ENDPOINTS:
            return self.data_endpoint(path, *DATA_ENDPOINTS[path])
        route = ROUTES.get(path)
        if route is None:
            return self.fail(404, "Not found")
        route(self)

    # ---- accounts
    def otp_send(self, purpose):
        phone = str(self.body.get("phone", "")).strip()
        if not re.fullmatch(r"\+?\d{8,15}", phone):
            return self.reply(422, {"success": False, "message": "Enter a valid phone number"})
        registered = self.store.user_by("phone", phone) is not None
        if purpose == "registration" and registered:
            return self.reply(200, {"success": False, "message": "This phone number is already registered"})
        if purpose == "login" and not registered:
            return self.reply(200, {"success": False, "message": "No account uses this phone number"})
        self.store.new_otp(purpose, phone)
        self.reply(200, {"success": True, "message": f"OTP sent to {phone}"})

    def registration_verify(self):
        phone, otp = str(self.body.get("phone", "")).strip(), str(self.body.get("otp", "")).strip()
        if not self.store.check_otp("registration", phone, otp):
            return self.reply(200, {"success": False, "message": "Invalid or expired OTP"})
        key = secrets.token_hex(16)
        with self.store.lock:
            self.store.keys[key] = (phone, time.time() + KEY_TTL)
        self.reply(200, {"success": True, "message": "OTP verified", "data": {"verification_key": key}})

    def registration(self):
        f = {k: str(v).strip() for k, v in self.body.items()}
        with self.store.lock:
            phone, expiry = self.store.keys.get(f.get("verification_key", ""), (None, 0))
        if phone is None or expiry < time.time():
            return self.reply(422, {"success": False, "message": "Invalid or expired verification key"})
        if f.get("phone") != phone:
            return self.reply(422, {"success": False, "message": "The phone number was not the one verified"})
        missing = [k for k in ("name", "email", "password") if not f.get(k)]
        if missing:
            return self.reply(422, {"success": False, "message": "Missing " + ", ".join(missing)})
        if self.store.user_by("email", f["email"]) or self.store.user_by("phone", phone):
            return self.reply(422, {"success": False, "message": "This email or phone is already registered"})
        with self.store.lock:
            del self.store.keys[f["verification_key"]]
        self.reply(200, login_response(self.store.add_user(f), "Registration successful"))

    def register_direct(self):
        f = {k: str(v).strip() for k, v in self.body.items() if v is not None}
        errors = {"email": [], "phone": []}
        if not f.get("email") or self.store.user_by("email", f["email"]):
            errors["email"].append("The email is missing or already taken.")
        if not f.get("phone") or self.store.user_by("phone", f["phone"]):
            errors["phone"].append("The phone is missing or already taken.")
        if errors["email"] or errors["phone"]:
            return self.reply(200, {"success": "false", "message": errors})
        user = self.store.add_user(f)
        self.reply(200, {"success": "true", "userid": user["userid"],
                         "registered_at": user["registered_at"], "currentTime": now_ms()})

    def login(self):
        ident, password = str(self.body.get("id", "")), str(self.body.get("password", ""))
        user = self.store.user_by("email", ident) or self.store.user_by("phone", ident)
        if user is None or hashed(user["salt"], password) != user["password"]:
            return self.fail(200, "Invalid email or password", currentTime=now_ms())
        self.reply(200, login_response(user, "Login successful"))

    def login_verify(self):
        phone, otp = str(self.body.get("phone", "")).strip(), str(self.body.get("otp", "")).strip()
        user = self.store.user_by("phone", phone)
        if user is None or not self.store.check_otp("login", phone, otp):
            return self.reply(200, {"success": False, "message": "Invalid or expired OTP"})
        self.reply(200, login_response(user, "Login successful"))

    def password_reset(self):
        """The page the app's reset link opens: email, then a code to the outbox, then code and new password."""
        f = {k: str(v).strip() for k, v in self.body.items()} if self.command == "POST" else {}
        user = self.store.user_by("email", f.get("email"))
        if user is None:
            return self.reset_page("No account uses this email." if f else "Enter the email of your account.")
        if not f.get("code"):
            self.store.new_otp("reset", user["email"])
            return self.reset_page("A code has been sent to your email.", user["email"])
        if len(f.get("password", "")) < 8 or not self.store.check_otp("reset", user["email"], f["code"]):
            return self.reset_page("Wrong or expired code, or a password under 8 characters.", user["email"])
        salt = secrets.token_hex(8)
        with self.store.lock:
            user.update(salt=salt, password=hashed(salt, f["password"]))
        self.reset_page("Your password has been changed. Log in with the new one.", form=False)

    def reset_page(self, message, email=None, form=True):
        fields = ('<input name="email" type="email" placeholder="Email">' if email is None else
                  f'<input name="email" type="hidden" value="{html.escape(email)}"><input name="code" placeholder="Code">'
                  '<input name="password" type="password" placeholder="New password">')
        body = f'<!doctype html><title>Reset your password</title><p>{html.escape(message)}</p>'
        if form:
            body += f'<form method="post">{fields}<button>Send</button></form>'
        self.reply(200, body.encode(), "text/html; charset=utf-8")

    def update_profile(self):
        user = self.store.users.get(str(self.body.get("userid", "")))
        if user is None:
            return self.fail(404, "User not found", userid=0)
        with self.store.lock:
            if self.body.get("name"):
                user["realname"] = self.body["name"]
            for k in ["email", "phone"] + PROFILE_FIELDS:
                if self.body.get(k) is not None:
                    user[k] = str(self.body[k])
        self.reply(200, {"message": "Profile updated", "success": "true", "userid": int(user["userid"])})

    def save_version(self):
        with self.store.lock:
            self.store.versions[str(self.body.get("userid"))] = self.body.get("version")
        self.reply(200, {"message": "Version saved", "success": "true"})

    def save_fcm(self):
        if not self.body.get("fcm"):
            return self.fail(422, "fcm is required")
        with self.store.lock:
            self.store.fcm[str(self.body.get("userid"))] = self.body["fcm"]
        self.reply(200, {"message": "FCM token saved", "success": "true"})

    def get_key(self):
        if self.headers.get("P-Auth-Token") != APP_KEY:
            return self.fail(401, "Invalid app key", private="")
        token = secrets.token_hex(20)
        with self.store.lock:
            self.store.tokens.add(token)
        self.reply(200, {"private": token, "success": "true"})

    # ---- content
    def data_endpoint(self, path, table, needs_token):
        if needs_token and not self.authorised():
            return self.fail(401, "Invalid or missing X-Auth-Token")
        if path in THROTTLED:
            with self.store.lock:
                wait = self.store.last_accepted.get(path, 0) + THROTTLED[path] - time.time()
                if wait <= 0:
                    self.store.last_accepted[path] = time.time()
            if wait > 0:
                return self.reply(429, {"success": "false", "message": "Too many requests"},
                                  headers={"Retry-After": str(math.ceil(wait))})
        body = self.body if isinstance(self.body, dict) else {}
        since = str(body.get("date") or "")
        try:
            limit = max(1, int(self.headers.get("limit") or body.get("limit") or 500))
            page = max(1, int(self.query.get("page", 1)))
        except ValueError:
            return self.fail(422, "page and limit must be numbers")
        rows = [r for r in self.store.data["tables"][table]
                if not since or any((r.get(k) or "") >= since for k in ("created_at", "updated_at", "deleted_at"))]
        url = self.base() + path
        if table not in SECTIONED:
            return self.reply(200, paged(rows, page, limit, url))

        def section(kind):
            if kind == "delete":
                part = [r for r in rows if r.get("deleted_at") and r["deleted_at"] >= since]
            elif kind == "insert":
                part = [r for r in rows if not r.get("deleted_at") and r["created_at"] >= since]
            else:
                part = [r for r in rows if not r.get("deleted_at") and r["created_at"] < since]
            last = max(1, math.ceil(len(part) / limit))
            chunk = part[(page - 1) * limit: page * limit]
            return {"data": chunk, "meta": {"pagination": {"count": len(chunk), "current_page": page, "links": {},
                                                           "per_page": limit, "total": len(part), "total_pages": last}}}
        self.reply(200, {k: section(k) for k in ("insert", "update", "delete")})

    def showcard(self):
        tables = self.store.data["tables"]
        cards = []
        for c in self.store.data["showcard"]:
            card = {k: v for k, v in c.items() if k not in ("districts", "specialties", "systems")}
            card["districts"] = [dict(d, division=1, identifier=d["id"], created_by=1, uuid=f"district-{d['id']}",
                                      pivot={"app_showcard_id": c["id"], "district_id": d["id"]})
                                 for d in tables["district"] if d["id"] in c["districts"]]
            card["specialties"] = [{"id": s["id"], "name": s["name"], "serial": s["id"],
                                    "pivot": {"app_showcard_id": c["id"], "specialty_id": s["id"]}}
                                   for s in tables["specialty"] if s["id"] in c["specialties"]]
            card["systems"] = [dict(s, created_at=c["created_at"], updated_at=c["updated_at"], deleted_at=None,
                                    pivot={"app_showcard_id": c["id"], "system_id": s["id"]}) for s in c["systems"]]
            cards.append(card)
        self.reply(200, cards)

    def showcard_view(self):
        records = self.body.get("data") or []
        user = str(self.body.get("user_id"))
        saved = []
        with self.store.lock:
            for r in records:
                key = (user, r.get("app_showcard_id"), r.get("date"), r.get("topic"), r.get("system"))
                self.store.showcard_views[key] = self.store.showcard_views.get(key, 0) + int(r.get("count") or 0)
                saved.append({k: r.get(k) for k in ("app_showcard_id", "date", "system", "topic")})
        self.reply(200, {"message": f"{len(saved)} record(s) saved", "saved": saved, "success": "true"})

    def news(self):
        posts = [{"title": n["title"], "content": n["content"], "date": n["date"],
                  "thumbnail_images": {"full": {"url": self.base() + "files/" + n["image"], "width": 64, "height": 64}}
                  if n.get("image") else None} for n in self.store.data["news"]]
        self.reply(200, {"status": "ok", "count": len(posts), "posts": posts})

    def practical_update(self):
        items = "".join(f"<h3>{n['title']}</h3><small>{n['date'][:10]}</small>{n['content']}" for n in self.store.data["news"])
        page = f"<html><head><title>Practical Update</title></head><body><h2>Practical Update</h2>{items}</body></html>"
        self.reply(200, page.encode(), "text/html; charset=utf-8")

    def disease_feedback(self):
        if not self.authorised():
            return self.fail(401, "Invalid or missing X-Auth-Token")
        f = self.body
        rating = f.get("rating", f.get("helpfulness"))
        if not f.get("userid") or not f.get("diseaseid") or rating in (None, ""):
            return self.fail(422, "userid, diseaseid and rating are required")
        with self.store.lock:
            self.store.feedback.append({"userid": f["userid"], "diseaseid": f["diseaseid"], "rating": rating,
                                        "note": f.get("note", ""), "at": stamp()})
        self.reply(200, {"success": "true", "message": "Feedback saved"})

    # ---- subscription: always unpaid
    def current_time(self):
        if not self.authorised():
            return self.fail(401, "Invalid or missing X-Auth-Token")
        self.reply(200, {"currentTime": now_ms(), "success": "true"})

    def ssl_check(self):
        if not self.authorised():
            return self.fail(401, "Invalid or missing X-Auth-Token")
        self.reply(200, {"currentTime": now_ms(), "subscription": None, "success": "false",
                         "message": "No active subscription"})

    def transactions(self):
        if not self.authorised():
            return self.fail(401, "Invalid or missing X-Auth-Token")
        self.reply(200, {"success": "true", "transactions": []})

    # ---- AI
    def ai_management(self):
        if not self.authorised():
            return self.reply(401, {"success": False, "message": "Invalid or missing X-Auth-Token"})
        p = {k: str(v) for k, v in self.body.items()}
        diagnosis = p.get("diagnosis", "").strip()
        if not diagnosis:
            return self.reply(422, {"success": False, "message": "diagnosis is required"})
        adult = p.get("adult", "1") == "1"
        patient = f"{'an adult' if adult else 'a child'} {p.get('gender', '').lower() or 'patient'}".strip()
        if p.get("pregnant") == "1":
            patient += " who is pregnant"
        measures = []
        if p.get("height", "0") not in ("", "0"):
            measures.append(f"height {p['height']} cm")
        if p.get("weight"):
            measures.append(f"weight {p['weight']} kg")
        query = f"{diagnosis} in {patient}" + (f" ({', '.join(measures)})" if measures else "")
        tables = self.store.data["tables"]
        disease, drugs = find_treatment(tables, diagnosis)
        parts = [f"# {diagnosis}", f"Patient: {patient}" + (f", {', '.join(measures)}" if measures else "") + "."]
        if p.get("treatment") == "1":
            lines = [drug_line(d, adult, p.get("pregnant") == "1", p.get("weight", "")) for d in drugs]
            parts.append("## Treatment\n" + ("\n".join(lines) or f"No drug in the reference data is indicated for {diagnosis}."))
        if p.get("dd") == "1" and disease:
            others = [f"- {d['disease_name']}" for d in tables["disease"]
                      if d["disease_category_id"] == disease["disease_category_id"] and d is not disease]
            parts.append("## Differential diagnosis\n" + ("\n".join(others) or "- No related condition in the reference data."))
        if p.get("test") == "1" and disease:
            parts.append("## Investigations\n" + "\n".join(f"- {v['value']}" for v in tables["disease/value"]
                                                          if v["disease_id"] == disease["disease_id"]))
        if p.get("advice") == "1":
            about = disease["details"] if disease else f"{diagnosis} is not in the reference data."
            parts.append(f"## Advice\n- {about}\n- Review if the symptoms get worse.")
        text = "\n\n".join(parts)
        with self.store.lock:
            cid = len(self.store.conversations) + 1
            self.store.conversations[cid] = {"adult": adult, "pregnant": p.get("pregnant") == "1", "drugs": drugs,
                                             "history": [{"role": "user", "content": query},
                                                         {"role": "assistant", "content": text}]}
        self.reply(200, {"success": True, "conversation_id": cid, "query": query, "data": text})

    def continue_conversation(self):
        if not self.authorised():
            return self.reply(401, {"success": False, "message": "Invalid or missing X-Auth-Token"})
        p = {k: str(v) for k, v in self.body.items()}
        try:
            cid = int(p.get("conversation_id", ""))
        except ValueError:
            cid = 0
        conv = self.store.conversations.get(cid)
        question = next((p[k] for k in ("query", "question", "message", "prompt") if p.get(k)), "")
        if conv is None or not question:
            return self.reply(404 if conv is None else 422,
                              {"success": False, "message": "Unknown conversation" if conv is None else "query is required"})
        asked = [g for g in self.store.data["tables"]["generic"] if g["generic_name"].lower() in question.lower()]
        if asked:
            answer = "\n\n".join(drug_detail(g, conv["adult"], conv["pregnant"]) for g in asked)
        elif conv["drugs"]:
            answer = "From the treatment above:\n\n" + "\n".join(
                f"- ${g['generic_name']}$: avoid in {g['contra_indication'] or 'no listed condition'}; "
                f"side effects: {g['side_effect']}" for g in conv["drugs"])
        else:
            answer = "The reference data has no drug for this question. Name a drug to ask about it."
        with self.store.lock:
            conv["history"] += [{"role": "user", "content": question}, {"role": "assistant", "content": answer}]
        self.reply(200, {"success": True, "data": {"ai_response": answer, "conversation_id": cid,
                                                   "history": conv["history"]}})


def paged(rows, page, limit, url):
    total = len(rows)
    last = max(1, math.ceil(total / limit))
    chunk = rows[(page - 1) * limit: page * limit]
    start = (page - 1) * limit + 1 if chunk else 0
    return {"data": chunk,
            "links": {"first": f"{url}?page=1", "last": f"{url}?page={last}",
                      "next": f"{url}?page={page + 1}" if page < last else None,
                      "prev": f"{url}?page={page - 1}" if page > 1 else None},
            "meta": {"current_page": page, "from": start, "last_page": last,
                     "links": [{"active": n == page, "label": str(n), "url": f"{url}?page={n}"} for n in range(1, last + 1)],
                     "path": url, "per_page": limit, "to": start + len(chunk) - 1 if chunk else 0, "total": total}}


def find_treatment(tables, diagnosis):
    d = diagnosis.lower()
    disease = next((x for x in tables["disease"] if x["disease_name"].lower() in d or d in x["disease_name"].lower()
                    or any(w in d for w in (x["search_key"] or "").lower().split())), None)
    names = [d] + ([disease["disease_name"].lower()] if disease else [])
    drugs = [g for g in tables["generic"] if not g.get("deleted_at")
             and any(n in (g["indication"] or "").lower() for n in names)]
    return disease, drugs


def drug_line(g, adult, pregnant, weight):
    line = f"- ${g['generic_name']}$: {g['adult_dose'] if adult else g['child_dose']}"
    per_kg = re.match(r"(\d+(?:\.\d+)?) mg/kg", g["child_dose"] or "")
    if not adult and per_kg and re.fullmatch(r"\d+(\.\d+)?", weight):
        line += f" (about {float(per_kg.group(1)) * float(weight):g} mg a dose for {weight} kg)"
    if pregnant:
        line += f". Pregnancy: {g['pregnancy_category_note']}"
    return line


def drug_detail(g, adult, pregnant):
    lines = [f"**${g['generic_name']}$**", f"- Dose: {g['adult_dose'] if adult else g['child_dose']}",
             f"- Renal: {g['renal_dose'] or 'no change'}", f"- Contraindication: {g['contra_indication'] or 'none listed'}",
             f"- Interaction: {g['interaction'] or 'none listed'}", f"- Side effects: {g['side_effect']}"]
    if pregnant:
        lines.append(f"- Pregnancy: {g['pregnancy_category_note']}")
    return "\n".join(lines)


ROUTES = {
    "api/sms/registration/otp-send": lambda h: h.otp_send("registration"),
    "api/sms/registration/verify-otp": Handler.registration_verify,
    "api/sms/registration": Handler.registration,
    "api/sms/login": lambda h: h.otp_send("login"),
    "api/sms/login/verify-otp": Handler.login_verify,
    "api/register": Handler.register_direct,
    "api/login": Handler.login,
    "password/reset": Handler.password_reset,
    "api/updateprofile": Handler.update_profile,
    "api/version": lambda h: h.reply(200, h.store.data["app_version"]),
    "api/saveversion": Handler.save_version,
    "api/fcm": Handler.save_fcm,
    "api/getkey": Handler.get_key,
    "api/showcard": Handler.showcard,
    "api/showcard/view": Handler.showcard_view,
    "api/value_added_content": lambda h: h.reply(200, h.store.data["value_added_content"]),
    "api/disease/feedback": Handler.disease_feedback,
    "api/subscription/currenttime": Handler.current_time,
    "api/subscription/ssl/check": Handler.ssl_check,
    "api/subscription/ssl/transactions": Handler.transactions,
    "api/ai/management": Handler.ai_management,
    "api/treatment/ai/continueConversation": Handler.continue_conversation,
}


def main(argv):
    args = {"--outbox": str(HERE / "outbox.txt"), "--data": str(HERE / "data.json")}
    port = None
    it = iter(argv)
    for a in it:
        if a in args:
            args[a] = next(it)
        else:
            port = int(a)
    if port is None:
        sys.exit("usage: server.py PORT [--outbox FILE] [--data FILE]")
    Handler.store = Store(json.loads(Path(args["--data"]).read_text(encoding="utf-8")), args["--outbox"])
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print(f"PDM stand-in server on http://127.0.0.1:{server.server_address[1]}/ outbox {args['--outbox']}", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main(sys.argv[1:])
