#!/bin/bash
# The start (README.md): builds the app, then launches it under Robolectric through
# com.tencent.aieducation.Start, which reads its commands from standard input.
set -e
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt \
  -Dmdep.includeScope=test < /dev/null >&2
# robolectric.logging: the app's log lines from its first start on; the opening: MediaStore's files on JDK 17
exec java -Drobolectric.usePreinstrumentedJars=false -Drobolectric.logging=stdout \
  --add-opens java.base/java.io=ALL-UNNAMED -Djava.library.path=target/native \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" com.tencent.aieducation.Start
