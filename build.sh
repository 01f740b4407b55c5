# Packs src/main/res, the npm icon fonts and R.java's ids into target/app.apk; $1: the local Maven repository.
set -e
npm install --no-package-lock
r=target/res
rm -rf $r && mkdir -p target && cp -r src/main/res $r
for f in node_modules/@expo/vector-icons/build/vendor/react-native-vector-icons/Fonts/*.ttf; do
  cp "$f" $r/raw/$(echo "${f%.ttf}" | tr A-Z/ a-z_ | tr -d @-).ttf
done
awk 'BEGIN{print "<resources>"} /class [a-z]+ /{t=$5} /static int/{n=$4; sub(/;/, "", $6); if (t == "style") gsub(/_/, ".", n)
  print "<public type=\"" t "\" name=\"" n "\" id=\"" $6 "\"/>"} END{print "</resources>"}' src/main/java/com/norrovia/stash/R.java > $r/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S $r -I /usr/share/android-framework-res/framework-res.apk -F target/app.apk
cd target && jar xf "$1/androidx/test/monitor/1.7.2/monitor-1.7.2.aar" classes.jar
