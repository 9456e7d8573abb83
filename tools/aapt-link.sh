#!/bin/bash
# aapt-link.sh BASEDIR TARGETDIR
# Links the app's res + every unpacked AAR's res with Debian's aapt (v1) against framework-res.apk (API 29)
# -> TARGET/aapt/resources.ap_ (for Robolectric), TARGET/aapt/r/**/R.java (library R classes), R.txt.
set -euo pipefail
BASE=$1; T=$2; OUT=$T/aapt; FW=/usr/share/android-framework-res/framework-res.apk
# up to date? (nothing among the inputs is newer than the linked apk)
if [ -f "$OUT/resources.ap_" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/assets" "$BASE/src/main/AndroidManifest.xml" "$BASE/src/main/java/com/dorviria/mobile/shoppingv2/android/R.java" "$BASE/src/main/java/com/dorviria/biometric/R.java" "$BASE/src/main/java/com/solnero/visionsdk/R.java" \
      "$BASE/tools" "$T"/aars/main/*/.done -newer "$OUT/resources.ap_" 2>/dev/null | head -1)" ]; then exit 0; fi
rm -rf "$OUT"; mkdir -p "$OUT/r" "$OUT/gen" "$OUT/assets" "$OUT/app-res" "$OUT/lib-res"
cp -r "$BASE/src/main/res/." "$OUT/app-res/"
# the app's assets (files the code opens by name, e.g. Lottie animations) as Robolectric's merged assets
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$OUT/assets/"
RES_ARGS=(-S "$OUT/app-res")
for d in "$T"/aars/main/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  name=$(basename "$d"); dst="$OUT/lib-res/$name"
  python3 "$BASE/tools/sanitize-res.py" "$d/res" "$dst" "$BASE/tools/fw29-attrs.txt"
  RES_ARGS+=(-S "$dst")
done
# public.xml from the hand-written R.java: aapt keeps those ids (attr must be type 0x01 for aapt v1:
# r2public exchanges attr's type id with 0x01 and notes the pair in swap.txt; swap-types.py undoes it)
# (the biometric module's and the vision SDK's own R.java hold app ids too: their fields keep their values the same way)
R_JAVA="$BASE/src/main/java/com/dorviria/mobile/shoppingv2/android/R.java"; BIO_R="$BASE/src/main/java/com/dorviria/biometric/R.java"; VIS_R="$BASE/src/main/java/com/solnero/visionsdk/R.java"
cat "$R_JAVA" "$BIO_R" "$VIS_R" > "$OUT/r-pins.java"
SWAP_OUT="$OUT/swap.txt" python3 "$BASE/tools/r2public.py" --attr-first "$OUT/r-pins.java" "$OUT/app-res" "$OUT"/lib-res/*/ \
   > "$OUT/app-res/values/public.xml"
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" -A "$OUT/assets" -I "$FW" \
  --min-sdk-version 24 --target-sdk-version 29 \
  -J "$OUT/gen" --output-text-symbols "$OUT" -F "$OUT/resources.ap_" > "$OUT/aapt.log" 2>&1 \
  || { head -60 "$OUT/aapt.log"; exit 1; }
# undo the attr<->anim type exchange that r2public.py made for aapt (ids in the .ap_ and in R.txt)
[ -s "$OUT/swap.txt" ] && python3 "$BASE/tools/swap-types.py" "$OUT/resources.ap_" $(cat "$OUT/swap.txt") "$OUT/R.txt"
# library R classes from each AAR's R.txt; the app's R: the hand-written R.java's ids plus what aapt added (aapt's gen/ is unused)
python3 "$BASE/tools/lib-r.py" "$OUT/R.txt" "$OUT/r" "$T"/aars/main/*/
python3 "$BASE/tools/check-r.py" "$R_JAVA" "$OUT/R.txt"
python3 "$BASE/tools/check-r.py" "$BIO_R" "$OUT/R.txt"
python3 "$BASE/tools/check-r.py" "$VIS_R" "$OUT/R.txt"
python3 "$BASE/tools/app-r.py" "$R_JAVA" "$OUT/R.txt" "$OUT/r"
