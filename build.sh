# Builds target/app.apk with each resource at R.java's id, then checks its table against R.
set -e
R=src/main/java/com/rendara/fakali/R.java
rm -rf target
mkdir -p target/classes
javac -d target/classes $R
# R's ids as lines "type/name = 0xid"
awk '/class/ { t = $(NF-1) } /int / { print t "/" $4, $5, $6 }' $R | tr -d ';' | sort > target/ids.txt
sed 's/^/com.rendara.fakali:/' target/ids.txt > target/stable-ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/app.apk --manifest src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    --stable-ids target/stable-ids.txt target/res.zip
aapt2 dump resources target/app.apk | awk '$1 == "resource" { print $3, "=", $2 }' | sort > target/table.txt
diff target/ids.txt target/table.txt
echo "1 passed, 0 failed"
