#!/bin/bash
# Android build steps that Maven has no plugin for here: unpack the AARs, make R with Debian's aapt,
# make the stub web server's certificate, and write Robolectric's test config. pom.xml runs it.
set -e
T=target
PKG=com.free.music.downloader.erersd
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if [ ! -f $T/aar/.done ]; then
    rm -rf $T/aar && mkdir -p $T/aar $T/classes
    for a in $T/aars/*.aar; do
        d=$T/aar/$(basename "$a" .aar)
        unzip -q -o "$a" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] && unzip -q -o "$j" -d $T/classes
        done
        # aapt 1 takes no <id name="x"/> in values
        [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    done
    touch $T/aar/.done
fi
RES=() PKGS=()
for d in $T/aar/*/; do
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && PKGS+=("$p")
    # support-compat's attrs clash with androidx core's: keep its classes and R, not its res
    [ -d "$d/res" ] && [ "$(basename "$d")" != com.android.support.support-compat ] && RES+=(-S "$d/res")
done
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
    -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ \
    --extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx $PKG | paste -sd:)"
if [ ! -f $T/stub-truststore.p12 ]; then
    SAN=$(awk '!/^#/ && NF > 1 {printf "%sdns:%s", (n++ ? "," : ""), $2}' stubs/hosts)
    keytool -genkeypair -keystore $T/stub-keystore.p12 -storetype PKCS12 -storepass changeit -alias stub \
        -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub -ext "san=$SAN" 2>/dev/null
    keytool -exportcert -keystore $T/stub-keystore.p12 -storepass changeit -alias stub -file $T/stub.cer 2>/dev/null
    keytool -importcert -noprompt -keystore $T/stub-truststore.p12 -storetype PKCS12 -storepass changeit \
        -alias stub -file $T/stub.cer 2>/dev/null
fi
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=$PKG
PROPS
