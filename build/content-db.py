#!/usr/bin/env python3
"""Builds the app's content database from its SQL source.

Usage: python3 build/content-db.py <sql file or directory of *.sql> <output .db>
A directory's *.sql files run in name order. The output is replaced only when the build succeeds.
"""
import os
import sqlite3
import sys


def sources(path):
    if os.path.isdir(path):
        return [os.path.join(path, n) for n in sorted(os.listdir(path)) if n.endswith('.sql')]
    return [path]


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
        for name in sources(src):
            with open(name, encoding='utf-8') as f:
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
