#!/usr/bin/env bash
# Compiles every file of src/main/java but those kept out for good (kapt off), to list the errors of files not yet
# in the build. Usage: tools/check-all.sh [grep pattern for the error lines to show]
set -u
cd "$(dirname "$0")/.."
ko=$(mktemp)
sed '/^# --- Not in the build yet/,$d' keep-out.txt > "$ko"
mvn -B -o compile -Dkeep.out.file="$ko" -Dkapt.phase=none > target-check.log 2>&1
grep -E "^\[ERROR\] file://" target-check.log | sort -u | sed -E 's|^\[ERROR\] file://.*/target/src-main/||' | grep -E "${1:-.}"
rm -f "$ko"
