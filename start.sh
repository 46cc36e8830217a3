#!/bin/bash
# The start (README.md): builds the app, then launches it under Robolectric through
# com.tencent.aieducation.Start, which reads its commands from standard input.
set -e
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt \
  -Dmdep.includeScope=test < /dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Djava.library.path=target/native \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" com.tencent.aieducation.Start
