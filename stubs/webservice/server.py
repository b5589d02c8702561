#!/usr/bin/env python3
"""Stand-in for the app's content web service (EditorActivity's MainUrl and MainUrl2, FontText_Activity's
MainUrl), which can't be had here. A POST to /webservice/webservice.php with a form field `json` whose `name`
picks a list is answered with {"result": [...]} read from the folders in content/ at request time; every
other GET serves the files in content/. URLs point back at the host the request was sent to.

Usage: python3 server.py [port]   (port 80 on 127.0.0.1 by default)
"""
import functools
import json
import os
import sys
import urllib.parse
from http.server import SimpleHTTPRequestHandler, ThreadingHTTPServer

CONTENT = os.path.join(os.path.dirname(os.path.abspath(__file__)), "content")

# name -> (folder, key prefix) of the lists that hold one file per item
FILE_LISTS = {"brushs": ("brushs", "brush"), "eraser": ("eraser", "eraser"),
              "lightmask": ("lightmask", "light_mask"), "shapemask": ("shapemask", "shape_mask"),
              "stickers": ("stickers", "stickers"), "bkg": ("bkg", "bkg")}
# name -> (folder, key) of the lists of categories, one subfolder each
CATEGORY_LISTS = {"stickers_categories": ("stickers", "stickers_category"),
                  "bkg_categories": ("bkg", "bkg_category")}


def entries(folder, dirs):
    """Sorted names of the subfolders (dirs) or files in a content folder."""
    path = os.path.join(CONTENT, folder)
    return sorted(n for n in os.listdir(path)
                  if not n.startswith(".") and os.path.isdir(os.path.join(path, n)) == dirs)


class Handler(SimpleHTTPRequestHandler):

    def url(self, *parts):
        return "http://%s/%s" % (self.headers["Host"], urllib.parse.quote("/".join(parts)))

    def result(self, request):
        name = request["name"]
        if name in CATEGORY_LISTS:
            folder, key = CATEGORY_LISTS[name]
            return [{key: c} for c in entries(folder, True)]
        if name in FILE_LISTS:
            folder, prefix = FILE_LISTS[name]
            if "categoryname" in request:
                folder = os.path.join(folder, request["categoryname"])
            return [{prefix + "_name": os.path.splitext(f)[0], prefix + "_url": self.url(folder, f)}
                    for f in entries(folder, False)]
        if name == "alphabet":
            return [{"alphabet_name": s, "alphabet_url": self.url("alphabet", s, f)}
                    for s in entries("alphabet", True) for f in entries(os.path.join("alphabet", s), False)]
        if name == "fonts":
            return [{"font_name": os.path.splitext(f)[0], "font_url": self.url("fonts", f),
                     "font_thumburl": self.url("fonts", os.path.splitext(f)[0] + ".png")}
                    for f in entries("fonts", False) if f.endswith((".ttf", ".otf"))]
        raise KeyError(name)

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0))).decode("utf-8")
        try:
            request = json.loads(urllib.parse.parse_qs(body)["json"][0])
            answer = json.dumps({"result": self.result(request)}).encode("utf-8")
        except (KeyError, ValueError, OSError):
            self.send_error(404, "No such list")
            return
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(answer)))
        self.end_headers()
        self.wfile.write(answer)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 80
    ThreadingHTTPServer(("127.0.0.1", port), functools.partial(Handler, directory=CONTENT)).serve_forever()
