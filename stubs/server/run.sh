#!/bin/sh
# Starts the stand-in for the app's gateway server standalone on 127.0.0.1:18080 (or the port given as $1).
# Compiles stubs/server/java alone (it needs only Gson) into target/stub-server, then runs StubServer.main.
set -e
cd "$(dirname "$0")/../.."
GSON=$(ls ~/.m2/repository/com/google/code/gson/gson/2.10*/gson-2.10*.jar 2>/dev/null | grep -v sources | head -1)
if [ -z "$GSON" ]; then
  mvn -B -q dependency:get -Dartifact=com.google.code.gson:gson:2.10.1 >/dev/null
  GSON=$(ls ~/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar)
fi
OUT=target/stub-server
mkdir -p "$OUT"
javac -d "$OUT" -cp "$GSON" $(find stubs/server/java -name '*.java')
exec java -cp "$OUT:$GSON" -Dstubserver.seed=stubs/server/data/stub-server-seed.json com.milaria.stubserver.StubServer "$@"
