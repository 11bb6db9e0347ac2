#!/bin/bash
# Apollo Android 2 Java codegen from src/main/graphql into OUT, then drops every generated class that already
# stands in src/main/java (the committed operation and type classes are built as they are).
# usage: gen.sh REPO_ROOT COMPILER_CLASSPATH_DIR OUT
set -euo pipefail
ROOT=$1 CP=$2 OUT=$3
G=$ROOT/src/main/graphql SCHEMA=$ROOT/src/main/graphql/com/lorsavex/connect/app/graphql/schema.graphqls
rm -rf "$OUT"; mkdir -p "$OUT"
if [ ! -f "$SCHEMA" ]; then echo "apollo: no schema yet, nothing generated"; exit 0; fi
java -cp "$CP/*" "$ROOT/build/apollo/ApolloGen.java" "$G" "$SCHEMA" "$OUT" -
n=0
while read -r f; do
  rel=${f#$OUT/}
  if [ -f "$ROOT/src/main/java/$rel" ]; then rm "$f"; n=$((n+1)); fi
done < <(find "$OUT" -name '*.java')
echo "apollo: $(find "$OUT" -name '*.java' | wc -l) generated classes kept, $n left to the committed copies"
