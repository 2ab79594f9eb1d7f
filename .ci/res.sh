# Unzips the AARs into target/classes; aapt makes R for every package.
set -e
cd target
rm -rf aarx gen
mkdir -p aarx gen classes
res=""
pkgs="com.ixvovex.model:com.yundonghui.scoreindicator"
for a in dependency/*.aar; do
  d=aarx/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d classes
  done
  if [ -d "$d/res" ]; then
    sed -i -E '/name="android:/s/ format="[^"]*"//; s/<id name=/<item type="id" name=/' "$d"/res/values*/*.xml 2>/dev/null || true
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
aapt package -f -m --auto-add-overlay -J gen -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -F res.apk --extra-packages "$pkgs"
# aapt 1 refuses non-ASCII asset names, so jar adds the assets
jar uMf res.apk -C ../src/main assets
javac -nowarn -d classes $(find gen -name '*.java')
