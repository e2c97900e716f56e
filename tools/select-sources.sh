#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources. Builds target/app-src: a tree of links to the
# files of src/main/java that pom.xml's <app.sources> names, so that kotlinc and javac compile
# those and only those (javac's -sourcepath cannot reach a file that is left out).
# Each entry is a path under src/main/java: a package directory or one file; `!path` leaves out.
# Args: <basedir> <build dir> <entries...>
set -euo pipefail
base=$1 out=$2; shift 2
src=$base/src/main/java dest=$out/app-src
rm -rf "$dest"; mkdir -p "$dest"
inc=() exc=()
for e in $*; do
  case $e in '!'*) exc+=("${e#!}") ;; *) inc+=("$e") ;; esac
done
list() { [ -e "$src/$1" ] || { echo "select-sources: no such path: $1" >&2; exit 1; }
         (cd "$src" && find "$1" -type f \( -name '*.java' -o -name '*.kt' \)); }
{ for e in "${inc[@]}"; do list "$e"; done; } | sort -u > "$out/app-src.list"
if [ ${#exc[@]} -gt 0 ]; then
  { for e in "${exc[@]}"; do list "$e"; done; } | sort -u > "$out/app-src.exclude"
  comm -23 "$out/app-src.list" "$out/app-src.exclude" > "$out/app-src.tmp" && mv "$out/app-src.tmp" "$out/app-src.list"
fi
while read -r f; do
  mkdir -p "$dest/$(dirname "$f")"
  ln -s "$src/$f" "$dest/$f"
done < "$out/app-src.list"
echo "select-sources: $(wc -l < "$out/app-src.list") files of src/main/java in the build"
