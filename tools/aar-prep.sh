#!/bin/bash
# aar-prep.sh <dir with *.aar> <unpack dir> <classes dir>
# Unpacks every AAR into <unpack dir>/<file name without .aar>/, its classes.jar and
# libs/*.jar into <classes dir> (so kotlinc, javac and surefire find the classes there),
# and rewrites in its res/ the forms that only aapt2 takes, so that aapt v1 accepts them.
set -euo pipefail
src=$1; out=$2; classes=$3
mkdir -p "$out" "$classes"
[ -d "$src" ] || exit 0
for aar in "$src"/*.aar; do
  [ -e "$aar" ] || continue
  d="$out/$(basename "$aar" .aar)"
  rm -rf "$d"; mkdir -p "$d"
  (cd "$d" && jar xf "$aar")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    (cd "$classes" && jar xf "$j")
  done
  if [ -d "$d/res" ]; then
    # values: <id name="x"/> -> <item type="id" name="x"/>; no format= on an android: attr;
    # a dimen given in percent -> <item type="dimen" format="fraction">
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e '
      s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
      s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g;
      s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="$1"#g;
      s#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="$1" type="dimen" format="fraction">$2</item>#g;
      ' {} +
    # aapt v1 wants an id declared before an "@id/x" that points forward in the same file
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec \
      perl -pi -e 's#"\@id/#"\@+id/#g' {} +
    # <macro name="m">value</macro>: put the value where @macro/m stands, drop the macro
    if grep -rqs '<macro ' "$d/res"; then
      find "$d/res" -name '*.xml' -print0 | xargs -0 perl -e '
        my %m; my @f = @ARGV;
        for my $f (@f) { open my $h, "<", $f or die; while (<$h>) { $m{$1} = $2 while m#<macro name="([^"]+)">([^<]*)</macro>#g } close $h }
        for my $f (@f) {
          open my $h, "<", $f or die; local $/; my $t = <$h>; close $h; my $o = $t;
          $t =~ s#^[ \t]*<macro name="[^"]+">[^<]*</macro>[ \t]*\n##mg;
          for (1..5) { $t =~ s#\@macro/(\w+)#exists $m{$1} ? $m{$1} : "\@macro/$1"#ge }
          if ($t ne $o) { open $h, ">", $f or die; print $h $t; close $h }
        }'
    fi
  fi
done
rm -f "$classes/META-INF/MANIFEST.MF"
