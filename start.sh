#!/bin/bash
# Starts the app as Android starts it, with Robolectric as the host (the manifest's application, then the launcher
# SplashActivity), against the backend stand-in (stubs/backend), which the launcher starts on a free local port with
# the seeds in src/test/resources (start/seed.json, then seeds/*.json, merged) and points the app's settings at.
# Reports where it landed: the activities it went through, the screen's class and texts, and a screenshot in
# build/app/target/start/screen.png.
# usage: ./start.sh
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q install -DskipTests
mvn -B -q -pl build/app surefire:test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
cat build/app/target/start/landing.txt
echo "screenshot: build/app/target/start/screen.png"
