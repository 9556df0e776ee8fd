/*
 * Stand-in for the app's native library "native-lib" (libnative-lib.so), which is not part of
 * this source tree. The real library returns strings that the code keeps hidden from readers
 * (App.z() and the header/response key of ApiManager.DInterceptor.getE()); they are not
 * reproduced here. Both functions return NULL, so DInterceptor falls back as its own code does:
 * requests go without the encrypted headers and responses pass through as plain text.
 * Built by the Maven build with gcc for the machine's CPU and put on java.library.path.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_daldanex_simpletv_App_z(JNIEnv *env, jclass cls) {
    return NULL;
}

JNIEXPORT jstring JNICALL Java_a_b_iptvplayerbase_Data_ApiManager_00024DInterceptor_getE(JNIEnv *env, jclass cls) {
    return NULL;
}
