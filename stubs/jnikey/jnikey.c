/* Stand-in for the app's native library "jnikey" (the real one is not available):
 * utils.KeyUtils reads its keys through these four natives; here each returns an
 * environment setting that the tests, the start command and the stand-in server share. */
#include <jni.h>
#include <stdlib.h>

static jstring env_value(JNIEnv *env, const char *name) {
  const char *v = getenv(name);
  return (*env)->NewStringUTF(env, v ? v : "");
}

JNIEXPORT jstring JNICALL Java_com_aldeto_supai_utils_KeyUtils_getKey(JNIEnv *env, jclass c) {
  return env_value(env, "JNIKEY_KEY");
}

JNIEXPORT jstring JNICALL Java_com_aldeto_supai_utils_KeyUtils_getIv(JNIEnv *env, jclass c) {
  return env_value(env, "JNIKEY_IV");
}

JNIEXPORT jstring JNICALL Java_com_aldeto_supai_utils_KeyUtils_getDoubanKey(JNIEnv *env, jclass c) {
  return env_value(env, "JNIKEY_DOUBAN_KEY");
}

JNIEXPORT jstring JNICALL Java_com_aldeto_supai_utils_KeyUtils_getDoubanSecret(JNIEnv *env, jclass c) {
  return env_value(env, "JNIKEY_DOUBAN_SECRET");
}
