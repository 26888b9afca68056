#!/usr/bin/env bash
# solr/solr.sh [start|stop]: starts Apache Solr 4.10.4 under Jetty at http://localhost:6080/solr in the
# background with this folder as its Solr home (log in solr/solr.log), or stops the one it started.
set -e
cd "$(dirname "$0")"
url=http://localhost:6080/solr/select
if [ "$1" = stop ]; then
	[ -f solr.pid ] && kill "$(cat solr.pid)" && rm -f solr.pid
	exit 0
fi
curl -sf "$url" > /dev/null && exit 0
[ -f jetty/solr.war ] || mvn -q -B -f ../pom.xml dependency:copy@solr
nohup java -Dsolr.solr.home=. -cp "jetty/jetty-runner.jar:jetty/ext/*" org.eclipse.jetty.runner.Runner --port 6080 --path /solr jetty/solr.war > solr.log 2>&1 &
echo $! > solr.pid
for i in $(seq 120); do
	curl -sf "$url" > /dev/null && exit 0
	sleep 1
done
echo "Solr did not answer at $url, see solr/solr.log" >&2
exit 1
