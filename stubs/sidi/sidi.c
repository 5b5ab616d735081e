/*
 * Stand-in for the app's native library "sidi" (com.jalvirex.adf.tools.ConfigStore's native
 * getters). The real library holds the maker's server addresses and keys; this one holds none.
 * Each getter answers the Java system property or environment variable named below, and without
 * either a stand-in value: the URL getters point at the stand-in server on this machine
 * (stubs/server), one path per base.
 */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *property, const char *variable, const char *fallback) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, property));
    if (value != NULL) {
        return value;
    }
    const char *fromEnv = getenv(variable);
    return (*env)->NewStringUTF(env, fromEnv != NULL ? fromEnv : fallback);
}

#define BASE "http://127.0.0.1:18080"
#define GETTER(name, property, variable, fallback) \
    JNIEXPORT jstring JNICALL Java_com_jalvirex_adf_tools_ConfigStore_##name(JNIEnv *env, jclass cls) { \
        return setting(env, property, variable, fallback); \
    }

GETTER(getInfoUrl, "sidi.infoUrl", "SIDI_INFO_URL", BASE "/i")
GETTER(getInfoUrlS, "sidi.infoUrlS", "SIDI_INFO_URL_S", BASE "/s")
GETTER(getInfoUrlT, "sidi.infoUrlT", "SIDI_INFO_URL_T", BASE "/t")
GETTER(getInfoUrlF, "sidi.infoUrlF", "SIDI_INFO_URL_F", BASE "/f")
GETTER(getInfoUrlFi, "sidi.infoUrlFi", "SIDI_INFO_URL_FI", BASE "/fi")
GETTER(getDesKey, "sidi.desKey", "SIDI_DES_KEY", "standin")
GETTER(baiduApiKey, "sidi.baiduApiKey", "SIDI_BAIDU_API_KEY", "standin-api-key")
