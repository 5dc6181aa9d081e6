#!/usr/bin/env python3
"""Builds the app's content database from its SQL source.

Usage: python3 build/content-db.py <directory of *.sql> <output .db>
The *.sql files run in name order. The output is replaced only when the build succeeds.
"""
import os
import sqlite3
import sys


def main(argv):
    if len(argv) != 3:
        sys.exit(__doc__.strip())
    src, out = argv[1], argv[2]
    os.makedirs(os.path.dirname(os.path.abspath(out)), exist_ok=True)
    tmp = out + '.tmp'
    if os.path.exists(tmp):
        os.remove(tmp)
    db = sqlite3.connect(tmp)
    try:
        for name in sorted(n for n in os.listdir(src) if n.endswith('.sql')):
            with open(os.path.join(src, name), encoding='utf-8') as f:
                try:
                    db.executescript(f.read())
                except sqlite3.Error as e:
                    sys.exit('%s: %s' % (name, e))
        db.execute('VACUUM')
    finally:
        db.close()
    os.replace(tmp, out)


if __name__ == '__main__':
    main(sys.argv)
