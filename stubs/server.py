#!/usr/bin/env python3
"""Stand-in for the council's web service, which can't be had here.

It answers the paths the app calls from the data file stubs/data.json:
  /llsp/service/{male,navyuvan}_view_{hodedar,commitee,general,allmember}.php
      the members of that wing and category (or all of the wing), as a JSON array
  /llsp/service/news_view.php    the news, as a JSON array
  /profile/ID.jpg                a PNG photo made for that member id
Anything else is a 404. A request sent to it as an HTTP proxy (absolute URL in the request line)
is answered by that URL's path, so the app's profile photos reach it through http.proxyHost.

Usage: python3 stubs/server.py [port]   (port 8080 when not given)
"""
import json
import os
import re
import struct
import sys
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json")
KEYS = ["Member_ID", "Member_Name", "Category_Name", "Member_Contact", "Member_Address", "City_Name",
        "Member_TotalPerson", "occupation_Name", "Group_Name"]
CATEGORIES = {"hodedar": "Hodedar", "commitee": "Commitee", "general": "General"}


def load():
    with open(DATA, encoding="utf-8") as f:
        return json.load(f)


def member_list(data, wing, category):
    return [{k: m[k] for k in KEYS} for m in data["members"]
            if m["Wing"] == wing and (category == "allmember" or m["Category_Name"] == CATEGORIES[category])]


def photo(member_id):
    """A 64x64 PNG in one colour worked out from the id, so each member's photo differs."""
    seed = zlib.crc32(member_id.encode())
    rgb = bytes([seed & 0xFF, (seed >> 8) & 0xFF, (seed >> 16) & 0xFF])
    raw = (b"\x00" + rgb * 64) * 64

    def chunk(kind, body):
        return struct.pack(">I", len(body)) + kind + body + struct.pack(">I", zlib.crc32(kind + body))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 64, 64, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        path = urlsplit(self.path).path
        data = load()
        lists = re.fullmatch(r"/llsp/service/(male|navyuvan)_view_(hodedar|commitee|general|allmember)\.php", path)
        picture = re.fullmatch(r"/profile/([^/]+)\.jpg", path)
        if lists:
            self.send(200, "application/json", json.dumps(member_list(data, *lists.groups())).encode())
        elif path == "/llsp/service/news_view.php":
            self.send(200, "application/json", json.dumps(data["news"]).encode())
        elif picture and any(m["Member_ID"] == picture.group(1) for m in data["members"]):
            self.send(200, "image/png", photo(picture.group(1)))
        else:
            self.send(404, "text/plain", b"not found")

    def send(self, status, kind, body):
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    print("council service stand-in on http://127.0.0.1:%d" % port, flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
