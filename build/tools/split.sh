#!/bin/bash
# split.sh MAIN_ROOTS TEST_ROOTS OUTDIR : one consistent closure for main+test, written as OUTDIR/main.flat.xml and OUTDIR/test.flat.xml (test = full minus main)
set -e
M=$1 T=$2 O=$3; mkdir -p $O
cat $M $T > $O/all.roots
python3 "$(dirname "$0")"/aarflat.py --list $O/all.roots > $O/all.list
{ grep -v '^force' $M; grep '^force' $M $T | sed 's/^[^:]*://' | sort -u; awk -F: '{print "force "$1":"$2":"$3}' $O/all.list; } > $O/main.roots
python3 "$(dirname "$0")"/aarflat.py --list $O/main.roots > $O/main.list
awk -F: 'NR==FNR{m[$1":"$2]=1;next} !m[$1":"$2]' $O/main.list $O/all.list > $O/test.list
tox() { awk -F: '{ty=""; if($4=="aar")ty="<type>aar</type>"; else if($4=="pom")ty="<type>pom</type>"; printf "    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n",$1,$2,$3,ty}' $1; }
X="$(dirname "$0")/../exclude.txt"; if [ -f "$X" ]; then for f in main test; do grep -vEf <(grep -v "^#" "$X") $O/$f.list > $O/$f.list.tmp; mv $O/$f.list.tmp $O/$f.list; done; fi
[ -n "${EXTRA:-}" ] && cat "$EXTRA" >> $O/main.list
tox $O/main.list > $O/main.flat.xml; tox $O/test.list > $O/test.flat.xml
echo "all $(wc -l < $O/all.list), main $(wc -l < $O/main.list), test $(wc -l < $O/test.list)"
