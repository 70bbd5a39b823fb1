/*
 * libfastnetwork: the natives of com.alibaba.android.fastnetwork.core.CppBridge, over libcurl.
 * Ids are positive and shared by every request kind. A sync request calls back (isSyncRequest
 * true) on the calling thread before its id is returned; an async one runs on a thread of its own.
 * A cancelled request calls back nothing, except a download, which finishes with status 2.
 * Arguments are read in the order the engines pass them (FNHttpEngine, FNMtopEngine).
 */
#include <jni.h>
#include <curl/curl.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <sys/time.h>
#include <unistd.h>

/* codes of FNNetRes */
#define ERR_GENERAL (-2)
#define ERR_ARGUMENT (-6)
#define ERR_NOT_READY (-18)

enum { HTTP, MTOP, DOWNLOAD }; /* in the order of ENGINES */
enum { GET = 1, POST = 2 };

typedef struct { char *p; size_t n; } buf_t;

typedef struct job {
    int id, kind, sync, method, timeout;
    volatile int cancelled;
    struct job *next;
    char *url, *body, *path, *cainfo;
    struct curl_slist *headers;
    JNIEnv *env;
    FILE *file;
    long long received;
    CURL *curl;
    CURLcode rc;
    long status;
    char reason[128], err[CURL_ERROR_SIZE];
    buf_t resp;
    char **hk, **hv;
    int hn;
} job_t;

static JavaVM *vm;
static jobject bridge;
static jmethodID mtopCb, httpCb, finishCb, progressCb, strCtor, strGetBytes;
static jclass strClass;
static jstring utf8Name;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int nextId = 1;
static job_t *running;

/* the mtop config, as FNMtopEngine.nativeSetMtopConfig passes it */
static int env;
static char *appKey, *appSecret, *imei, *imsi, *ttid, *deviceId, *sid, *ecode, *appName, *appVersion, *caPath;

/* FastNetworkImpl's engine of each kind, whose async engine keeps the callbacks by id */
static const char *ENGINES[][2] = { { "mHttpEngine", "com/alibaba/android/fastnetwork/http/FNHttpEngine" },
                                    { "mMtopEngine", "com/alibaba/android/fastnetwork/mtop/FNMtopEngine" },
                                    { "mDownloadEngine", "com/alibaba/android/fastnetwork/download/FNDownloadEngine" } };
static jfieldID implField, engineFields[3], asyncFields[3];
static jmethodID entryMap, containsKey, valueOf;
static jclass integerClass;

static const char *GATEWAYS[] = { "", "api.debug.mtop.example", "api.daily.mtop.example",
                                  "api.daily2.mtop.example", "api.mtop.example" };

static void add(buf_t *b, const char *s, size_t n) {
    b->p = realloc(b->p, b->n + n + 1);
    memcpy(b->p + b->n, s, n);
    b->n += n;
    b->p[b->n] = 0;
}

static void adds(buf_t *b, const char *s) { add(b, s, strlen(s)); }

/* a Java string as a malloc'd UTF-8 C string, NULL for null */
static char *cstr(JNIEnv *e, jstring s) {
    if (!s) return NULL;
    jbyteArray a = (*e)->CallObjectMethod(e, s, strGetBytes, utf8Name);
    if ((*e)->ExceptionCheck(e)) return NULL;
    jsize n = (*e)->GetArrayLength(e, a);
    char *r = malloc(n + 1);
    (*e)->GetByteArrayRegion(e, a, 0, n, (jbyte *) r);
    r[n] = 0;
    (*e)->DeleteLocalRef(e, a);
    return r;
}

static jstring jstr(JNIEnv *e, const char *s, size_t n) {
    if (!s) return NULL;
    jbyteArray a = (*e)->NewByteArray(e, n);
    (*e)->SetByteArrayRegion(e, a, 0, n, (const jbyte *) s);
    return (*e)->NewObject(e, strClass, strCtor, a, utf8Name);
}

static jstring jstrz(JNIEnv *e, const char *s) { return jstr(e, s, s ? strlen(s) : 0); }

static jobjectArray jstrs(JNIEnv *e, char **s, int n) {
    jobjectArray a = (*e)->NewObjectArray(e, n, strClass, NULL);
    for (int i = 0; i < n; i++) (*e)->SetObjectArrayElement(e, a, i, jstrz(e, s[i]));
    return a;
}

/* "key: value" request headers from the two Java arrays; a null key is skipped */
static struct curl_slist *headers(JNIEnv *e, jobjectArray keys, jobjectArray vals, struct curl_slist *l) {
    jsize n = keys && vals ? (*e)->GetArrayLength(e, keys) : 0;
    if (vals && (*e)->GetArrayLength(e, vals) < n) n = (*e)->GetArrayLength(e, vals);
    for (jsize i = 0; i < n; i++) {
        char *k = cstr(e, (*e)->GetObjectArrayElement(e, keys, i));
        char *v = cstr(e, (*e)->GetObjectArrayElement(e, vals, i));
        if (k) {
            buf_t h = {0};
            adds(&h, k);
            adds(&h, v && *v ? ": " : ";");
            if (v) adds(&h, v);
            l = curl_slist_append(l, h.p);
            free(h.p);
        }
        free(k);
        free(v);
    }
    return l;
}

static job_t *new_job(int kind, int sync) {
    job_t *j = calloc(1, sizeof(job_t));
    j->kind = kind;
    j->sync = sync;
    pthread_mutex_lock(&lock);
    j->id = nextId;
    nextId = nextId == 0x7fffffff ? 1 : nextId + 1;
    if (!sync) {
        j->next = running;
        running = j;
    }
    pthread_mutex_unlock(&lock);
    return j;
}

/* takes an async job off the running list; false if it was cancelled */
static int finish_job(job_t *j) {
    pthread_mutex_lock(&lock);
    for (job_t **p = &running; *p; p = &(*p)->next) {
        if (*p == j) {
            *p = j->next;
            break;
        }
    }
    int ok = !j->cancelled;
    pthread_mutex_unlock(&lock);
    return ok;
}

static void free_job(job_t *j) {
    free(j->url);
    free(j->body);
    free(j->path);
    free(j->cainfo);
    free(j->resp.p);
    for (int i = 0; i < j->hn; i++) {
        free(j->hk[i]);
        free(j->hv[i]);
    }
    free(j->hk);
    free(j->hv);
    curl_slist_free_all(j->headers);
    free(j);
}

static void cancel(int id) {
    pthread_mutex_lock(&lock);
    for (job_t *j = running; j; j = j->next) {
        if (j->id == id) j->cancelled = 1;
    }
    pthread_mutex_unlock(&lock);
}

static char *trimdup(const char *s, size_t n) {
    while (n && (*s == ' ' || *s == '\t')) s++, n--;
    while (n && (s[n - 1] == ' ' || s[n - 1] == '\t' || s[n - 1] == '\r' || s[n - 1] == '\n')) n--;
    return strndup(s, n);
}

/* status line and headers of the last response (a redirect or a proxy's answer starts over) */
static size_t on_header(char *s, size_t size, size_t count, void *ud) {
    job_t *j = ud;
    size_t n = size * count;
    char *colon = memchr(s, ':', n);
    if (n > 5 && !strncmp(s, "HTTP/", 5)) {
        for (int i = 0; i < j->hn; i++) {
            free(j->hk[i]);
            free(j->hv[i]);
        }
        j->hn = 0;
        char *line = trimdup(s, n), *sp = strchr(line, ' '), *sp2 = sp ? strchr(sp + 1, ' ') : NULL;
        j->status = sp ? strtol(sp + 1, NULL, 10) : 0;
        snprintf(j->reason, sizeof j->reason, "%s", sp2 ? sp2 + 1 : "");
        free(line);
    } else if (colon) {
        j->hk = realloc(j->hk, (j->hn + 1) * sizeof(char *));
        j->hv = realloc(j->hv, (j->hn + 1) * sizeof(char *));
        j->hk[j->hn] = trimdup(s, colon - s);
        j->hv[j->hn++] = trimdup(colon + 1, n - (colon + 1 - s));
    }
    return n;
}

static void progress(job_t *j);

static size_t on_body(char *s, size_t size, size_t count, void *ud) {
    job_t *j = ud;
    size_t n = size * count;
    if (j->cancelled) return 0;
    if (j->kind != DOWNLOAD) {
        add(&j->resp, s, n);
        return n;
    }
    if (fwrite(s, 1, n, j->file) != n) return 0;
    j->received += n;
    progress(j);
    return n;
}

static int on_transfer(void *ud, curl_off_t dt, curl_off_t dn, curl_off_t ut, curl_off_t un) {
    return ((job_t *) ud)->cancelled;
}

static void perform(job_t *j) {
    CURL *c = j->curl = curl_easy_init();
    curl_easy_setopt(c, CURLOPT_URL, j->url);
    curl_easy_setopt(c, CURLOPT_NOSIGNAL, 1L);
    curl_easy_setopt(c, CURLOPT_FOLLOWLOCATION, 1L);
    curl_easy_setopt(c, CURLOPT_ERRORBUFFER, j->err);
    if (j->timeout > 0) curl_easy_setopt(c, CURLOPT_CONNECTTIMEOUT_MS, (long) j->timeout);
    if (j->cainfo) curl_easy_setopt(c, CURLOPT_CAINFO, j->cainfo);
    if (j->headers) curl_easy_setopt(c, CURLOPT_HTTPHEADER, j->headers);
    if (j->method == POST) curl_easy_setopt(c, CURLOPT_POSTFIELDS, j->body ? j->body : "");
    if (j->kind == DOWNLOAD) curl_easy_setopt(c, CURLOPT_FAILONERROR, 1L);
    curl_easy_setopt(c, CURLOPT_HEADERFUNCTION, on_header);
    curl_easy_setopt(c, CURLOPT_HEADERDATA, j);
    curl_easy_setopt(c, CURLOPT_WRITEFUNCTION, on_body);
    curl_easy_setopt(c, CURLOPT_WRITEDATA, j);
    curl_easy_setopt(c, CURLOPT_NOPROGRESS, 0L);
    curl_easy_setopt(c, CURLOPT_XFERINFOFUNCTION, on_transfer);
    curl_easy_setopt(c, CURLOPT_XFERINFODATA, j);
    j->rc = curl_easy_perform(c);
    curl_easy_cleanup(c);
}

/* FNNetRes' ALI_ERR_COULD_NOT_CONNECT, ALI_ERR_TIME_OUT or ALI_ERR_GENERAL, as the response code */
static const char *transport_code(CURLcode rc) {
    switch (rc) {
        case CURLE_COULDNT_RESOLVE_PROXY:
        case CURLE_COULDNT_RESOLVE_HOST:
        case CURLE_COULDNT_CONNECT: return "-34";
        case CURLE_OPERATION_TIMEDOUT: return "-33";
        default: return "-2";
    }
}

static const char *transport_message(job_t *j) {
    return *j->err ? j->err : curl_easy_strerror(j->rc);
}

static unsigned hex4(const char *s) {
    char h[5] = {0};
    strncpy(h, s, 4);
    return strtoul(h, NULL, 16);
}

/* the first string of the answer's "ret" array, as a malloc'd UTF-8 string */
static char *ret_of(const char *json) {
    const char *s = json ? strstr(json, "\"ret\"") : NULL;
    if (!s) return NULL;
    s += 5;
    while (*s && *s != '"') {
        if (*s != ' ' && *s != ':' && *s != '[' && *s != '\n' && *s != '\r' && *s != '\t') return NULL;
        s++;
    }
    if (!*s) return NULL;
    buf_t b = {0};
    adds(&b, "");
    for (s++; *s && *s != '"'; s++) {
        if (*s != '\\') {
            add(&b, s, 1);
            continue;
        }
        char c = *++s, u[4];
        if (!c || (c == 'u' && strnlen(s + 1, 4) < 4)) break;
        if (c == 'u') {
            unsigned cp = hex4(s + 1);
            s += 4;
            if (cp >= 0xd800 && cp < 0xdc00 && s[1] == '\\' && s[2] == 'u' && strnlen(s + 3, 4) == 4) {
                cp = 0x10000 + ((cp - 0xd800) << 10) + (hex4(s + 3) - 0xdc00);
                s += 6;
            }
            int n = cp < 0x80 ? 1 : cp < 0x800 ? 2 : cp < 0x10000 ? 3 : 4;
            for (int i = n - 1; i > 0; i--, cp >>= 6) u[i] = 0x80 | (cp & 0x3f);
            u[0] = n == 1 ? cp : n == 2 ? 0xc0 | cp : n == 3 ? 0xe0 | cp : 0xf0 | cp;
            add(&b, u, n);
        } else {
            const char *from = "bfnrt", *to = "\b\f\n\r\t", *p = c ? strchr(from, c) : NULL;
            add(&b, p ? to + (p - from) : &c, 1);
        }
    }
    return b.p;
}

static void deliver_mtop(JNIEnv *e, job_t *j) {
    char *ret = j->rc == CURLE_OK ? ret_of(j->resp.p) : NULL, *sep = ret ? strstr(ret, "::") : NULL;
    char status[16];
    const char *code, *message;
    if (ret) {
        if (sep) *sep = 0;
        code = ret;
        message = sep ? sep + 2 : "";
    } else if (j->rc == CURLE_OK) {
        snprintf(status, sizeof status, "%ld", j->status);
        code = status;
        message = j->reason;
    } else {
        code = transport_code(j->rc);
        message = transport_message(j);
    }
    (*e)->PushLocalFrame(e, 16);
    (*e)->CallVoidMethod(e, bridge, mtopCb, j->id, (jboolean) j->sync,
                         (jboolean) (ret && !strcmp(ret, "SUCCESS")), jstrz(e, code), jstrz(e, message),
                         jstrs(e, j->hk, j->hn), jstrs(e, j->hv, j->hn), jstr(e, j->resp.p, j->resp.n));
    (*e)->PopLocalFrame(e, NULL);
    free(ret);
}

static void deliver_http(JNIEnv *e, job_t *j) {
    char status[16];
    int ok = j->rc == CURLE_OK;
    snprintf(status, sizeof status, "%ld", j->status);
    (*e)->PushLocalFrame(e, 16);
    jbyteArray body = (*e)->NewByteArray(e, j->resp.n);
    (*e)->SetByteArrayRegion(e, body, 0, j->resp.n, (const jbyte *) j->resp.p);
    (*e)->CallVoidMethod(e, bridge, httpCb, j->id, (jboolean) j->sync,
                         (jboolean) (ok && j->status >= 200 && j->status < 300),
                         jstrz(e, ok ? status : transport_code(j->rc)),
                         jstrz(e, ok ? j->reason : transport_message(j)),
                         jstrs(e, j->hk, j->hn), jstrs(e, j->hv, j->hn), body);
    (*e)->PopLocalFrame(e, NULL);
}

static void progress(job_t *j) {
    curl_off_t total = -1;
    curl_easy_getinfo(j->curl, CURLINFO_CONTENT_LENGTH_DOWNLOAD_T, &total);
    (*j->env)->CallVoidMethod(j->env, bridge, progressCb, j->id, (jlong) j->received, (jlong) total);
    if ((*j->env)->ExceptionCheck(j->env)) (*j->env)->ExceptionDescribe(j->env);
}

static void download(JNIEnv *e, job_t *j) {
    int status = 1;
    const char *error;
    if (j->cancelled) {
        status = 2;
        error = "cancelled";
    } else if (!(j->file = fopen(j->path, "wb"))) {
        error = "can't open the file";
    } else {
        perform(j);
        fclose(j->file);
        status = j->cancelled ? 2 : j->rc == CURLE_OK ? 0 : 1;
        error = status == 2 ? "cancelled" : status == 0 ? NULL : transport_message(j);
    }
    finish_job(j);
    (*e)->PushLocalFrame(e, 4);
    (*e)->CallVoidMethod(e, bridge, finishCb, j->id, status, jstrz(e, error));
    (*e)->PopLocalFrame(e, NULL);
}

static void run(JNIEnv *e, job_t *j) {
    if (j->kind == DOWNLOAD) {
        download(e, j);
    } else {
        perform(j);
        if (j->sync || finish_job(j)) {
            if (j->kind == MTOP) deliver_mtop(e, j);
            else deliver_http(e, j);
        }
    }
    if (!j->sync && (*e)->ExceptionCheck(e)) {
        (*e)->ExceptionDescribe(e);
    }
    free_job(j);
}

/*
 * FNAsyncRequestEngine keeps an async request's callback under its id only after the native call
 * has returned that id, so a worker first waits (up to 2 s) until its engine holds the id, or the
 * request is cancelled: an answer before that would find no callback.
 */
static void await_registered(JNIEnv *e, job_t *j) {
    for (int i = 0; entryMap && i < 2000 && !j->cancelled; i++) {
        (*e)->PushLocalFrame(e, 8);
        jobject impl = (*e)->GetObjectField(e, bridge, implField);
        jobject engine = impl ? (*e)->GetObjectField(e, impl, engineFields[j->kind]) : NULL;
        jobject async = engine ? (*e)->GetObjectField(e, engine, asyncFields[j->kind]) : NULL;
        jobject map = async ? (*e)->CallObjectMethod(e, async, entryMap) : NULL;
        jobject id = map && !(*e)->ExceptionCheck(e) ? (*e)->CallStaticObjectMethod(e, integerClass, valueOf, j->id) : NULL;
        jboolean held = id && !(*e)->ExceptionCheck(e) && (*e)->CallBooleanMethod(e, map, containsKey, id);
        if ((*e)->ExceptionCheck(e)) (*e)->ExceptionClear(e);
        (*e)->PopLocalFrame(e, NULL);
        if (held) return;
        usleep(1000);
    }
}

static void *worker(void *arg) {
    JNIEnv *e;
    (*vm)->AttachCurrentThreadAsDaemon(vm, (void **) &e, NULL);
    ((job_t *) arg)->env = e;
    await_registered(e, arg);
    run(e, arg);
    (*vm)->DetachCurrentThread(vm);
    return NULL;
}

static jint start(JNIEnv *e, job_t *j) {
    jint id = j->id;
    if (j->sync) {
        j->env = e;
        run(e, j);
        return id;
    }
    pthread_t t;
    pthread_attr_t attr;
    pthread_attr_init(&attr);
    pthread_attr_setdetachstate(&attr, PTHREAD_CREATE_DETACHED);
    int failed = pthread_create(&t, &attr, worker, j);
    pthread_attr_destroy(&attr);
    if (failed) {
        finish_job(j);
        free_job(j);
        return ERR_GENERAL;
    }
    return id;
}

static void param(buf_t *b, CURL *c, const char *key, const char *val) {
    if (!val) return;
    char *v = curl_easy_escape(c, val, 0);
    adds(b, b->n && b->p[b->n - 1] != '?' ? "&" : "");
    adds(b, key);
    adds(b, "=");
    adds(b, v);
    curl_free(v);
}

/* an mtop call: <gateway of the environment>/gw/<api>/<version>/ with the config's ids */
static job_t *mtop(JNIEnv *e, int sync, jstring api, jstring version, jstring data, jint method,
                   jboolean needEcode, jboolean useHttps, jint timeout, jstring location, jstring quality,
                   jobjectArray hk, jobjectArray hv, jobjectArray xk, jobjectArray xv) {
    char *a = cstr(e, api), *v = cstr(e, version), *d = cstr(e, data), *l = cstr(e, location),
         *q = cstr(e, quality), t[32];
    struct timeval now;
    gettimeofday(&now, NULL);
    snprintf(t, sizeof t, "%lld", (long long) now.tv_sec * 1000 + now.tv_usec / 1000);
    CURL *c = curl_easy_init();
    buf_t url = {0}, body = {0};
    char *ea = curl_easy_escape(c, a ? a : "", 0), *ev = curl_easy_escape(c, v ? v : "", 0), *ca;
    adds(&url, useHttps ? "https://" : "http://");
    pthread_mutex_lock(&lock);
    adds(&url, GATEWAYS[env]);
    adds(&url, "/gw/");
    adds(&url, ea);
    adds(&url, "/");
    adds(&url, ev);
    adds(&url, "/?");
    param(&url, c, "appKey", appKey);
    param(&url, c, "t", t);
    param(&url, c, "ttid", ttid);
    param(&url, c, "deviceId", deviceId);
    param(&url, c, "imei", imei);
    param(&url, c, "imsi", imsi);
    param(&url, c, "sid", sid);
    param(&url, c, "ecode", needEcode ? ecode : NULL);
    ca = caPath ? strdup(caPath) : NULL;
    pthread_mutex_unlock(&lock);
    param(&url, c, "location", l);
    param(&url, c, "nq", q);
    jsize n = xk && xv ? (*e)->GetArrayLength(e, xk) : 0;
    for (jsize i = 0; i < n && i < (*e)->GetArrayLength(e, xv); i++) {
        char *k = cstr(e, (*e)->GetObjectArrayElement(e, xk, i)), *x = cstr(e, (*e)->GetObjectArrayElement(e, xv, i));
        if (k) param(&url, c, k, x ? x : "");
        free(k);
        free(x);
    }
    param(method == POST ? &body : &url, c, "data", d ? d : "{}");
    job_t *j = new_job(MTOP, sync);
    j->url = url.p;
    j->body = body.p;
    j->cainfo = ca;
    j->method = method == POST ? POST : GET;
    j->timeout = timeout;
    j->headers = headers(e, hk, hv, NULL);
    curl_free(ea);
    curl_free(ev);
    curl_easy_cleanup(c);
    free(a), free(v), free(d), free(l), free(q);
    return j;
}

static jint http(JNIEnv *e, int sync, jint method, jstring url, jstring body, jint timeout,
                 jobjectArray hk, jobjectArray hv, jstring ca) {
    if (!url) return ERR_ARGUMENT;
    job_t *j = new_job(HTTP, sync);
    j->method = method == POST ? POST : GET;
    j->url = cstr(e, url);
    j->body = cstr(e, body);
    j->timeout = timeout;
    j->cainfo = cstr(e, ca);
    j->headers = headers(e, hk, hv, NULL);
    return start(e, j);
}

JNIEXPORT jint JNI_OnLoad(JavaVM *jvm, void *reserved) {
    JNIEnv *e;
    vm = jvm;
    if ((*vm)->GetEnv(vm, (void **) &e, JNI_VERSION_1_6) != JNI_OK) return JNI_ERR;
    curl_global_init(CURL_GLOBAL_DEFAULT);
    strClass = (*e)->NewGlobalRef(e, (*e)->FindClass(e, "java/lang/String"));
    strCtor = (*e)->GetMethodID(e, strClass, "<init>", "([BLjava/lang/String;)V");
    strGetBytes = (*e)->GetMethodID(e, strClass, "getBytes", "(Ljava/lang/String;)[B");
    utf8Name = (*e)->NewGlobalRef(e, (*e)->NewStringUTF(e, "UTF-8"));
    return JNI_VERSION_1_6;
}

/* the fields and methods await_registered reads; entryMap stays NULL when one is missing */
static void find_engines(JNIEnv *e, jclass bridgeClass) {
    char sig[128];
    const char *asyncSig = "Lcom/alibaba/android/fastnetwork/common/FNAsyncRequestEngine;";
    jclass impl = (*e)->FindClass(e, "com/alibaba/android/fastnetwork/core/FastNetworkImpl");
    jclass async = impl ? (*e)->FindClass(e, "com/alibaba/android/fastnetwork/common/FNAsyncRequestEngine") : NULL;
    implField = async ? (*e)->GetFieldID(e, bridgeClass, "mFastNetworkImpl",
                                         "Lcom/alibaba/android/fastnetwork/core/FastNetworkImpl;") : NULL;
    for (int i = 0; i < 3 && implField; i++) {
        jclass engine = (*e)->FindClass(e, ENGINES[i][1]);
        snprintf(sig, sizeof sig, "L%s;", ENGINES[i][1]);
        if (!engine || !(engineFields[i] = (*e)->GetFieldID(e, impl, ENGINES[i][0], sig))
                || !(asyncFields[i] = (*e)->GetFieldID(e, engine, "mAsyncEngine", asyncSig))) {
            implField = NULL;
        }
    }
    if (implField) {
        integerClass = (*e)->NewGlobalRef(e, (*e)->FindClass(e, "java/lang/Integer"));
        valueOf = (*e)->GetStaticMethodID(e, integerClass, "valueOf", "(I)Ljava/lang/Integer;");
        containsKey = (*e)->GetMethodID(e, (*e)->FindClass(e, "java/util/Hashtable"), "containsKey",
                                        "(Ljava/lang/Object;)Z");
        entryMap = (*e)->GetMethodID(e, async, "getAsyncEntryMap", "()Ljava/util/Hashtable;");
    }
    (*e)->ExceptionClear(e);
}

JNIEXPORT jint JNICALL Java_com_alibaba_android_fastnetwork_core_CppBridge_initAgent(JNIEnv *e, jobject self) {
    jclass c = (*e)->GetObjectClass(e, self);
    mtopCb = (*e)->GetMethodID(e, c, "mtopRequestCallback",
            "(IZZLjava/lang/String;Ljava/lang/String;[Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)V");
    httpCb = (*e)->GetMethodID(e, c, "httpRequestCallback",
            "(IZZLjava/lang/String;Ljava/lang/String;[Ljava/lang/String;[Ljava/lang/String;[B)V");
    finishCb = (*e)->GetMethodID(e, c, "downloadRequestFinishCallback", "(IILjava/lang/String;)V");
    progressCb = (*e)->GetMethodID(e, c, "downloadRequestProgressCallback", "(IJJ)V");
    if (!mtopCb || !httpCb || !finishCb || !progressCb) return ERR_GENERAL;
    find_engines(e, c);
    jobject old = bridge;
    bridge = (*e)->NewGlobalRef(e, self);
    if (old) (*e)->DeleteGlobalRef(e, old);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_alibaba_android_fastnetwork_core_CppBridge_setMtopConfig(JNIEnv *e, jclass c,
        jint environment, jstring key, jstring secret, jstring im, jstring is, jstring tt, jstring dev,
        jstring session, jstring ec, jstring name, jstring version, jstring ca) {
    if (environment < 1 || environment > 4) return ERR_ARGUMENT;
    char **fields[] = { &appKey, &appSecret, &imei, &imsi, &ttid, &deviceId, &sid, &ecode, &appName, &appVersion, &caPath };
    jstring values[] = { key, secret, im, is, tt, dev, session, ec, name, version, ca };
    pthread_mutex_lock(&lock);
    env = environment;
    for (int i = 0; i < 11; i++) {
        free(*fields[i]);
        *fields[i] = cstr(e, values[i]);
    }
    pthread_mutex_unlock(&lock);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_alibaba_android_fastnetwork_core_CppBridge_syncMtopRequest(JNIEnv *e, jclass c,
        jstring api, jstring v, jstring data, jint method, jboolean needEcode, jboolean useHttps, jint timeout,
        jstring location, jstring quality, jobjectArray hk, jobjectArray hv, jobjectArray xk, jobjectArray xv) {
    if (!env) return ERR_NOT_READY;
    return start(e, mtop(e, 1, api, v, data, method, needEcode, useHttps, timeout, location, quality, hk, hv, xk, xv));
}

JNIEXPORT jint JNICALL Java_com_alibaba_android_fastnetwork_core_CppBridge_asyncMtopRequest(JNIEnv *e, jclass c,
        jstring api, jstring v, jstring data, jint method, jboolean needEcode, jboolean useHttps, jint timeout,
        jstring location, jstring quality, jobjectArray hk, jobjectArray hv, jobjectArray xk, jobjectArray xv) {
    if (!env) return ERR_NOT_READY;
    return start(e, mtop(e, 0, api, v, data, method, needEcode, useHttps, timeout, location, quality, hk, hv, xk, xv));
}

JNIEXPORT jint JNICALL Java_com_alibaba_android_fastnetwork_core_CppBridge_syncHttpRequest(JNIEnv *e, jclass c,
        jint method, jstring url, jstring body, jint timeout, jobjectArray hk, jobjectArray hv, jstring ca) {
    return http(e, 1, method, url, body, timeout, hk, hv, ca);
}

JNIEXPORT jint JNICALL Java_com_alibaba_android_fastnetwork_core_CppBridge_asyncHttpRequest(JNIEnv *e, jclass c,
        jint method, jstring url, jstring body, jint timeout, jobjectArray hk, jobjectArray hv, jstring ca) {
    return http(e, 0, method, url, body, timeout, hk, hv, ca);
}

/* a path naming a folder gets the file under the last segment of the url */
JNIEXPORT jint JNICALL Java_com_alibaba_android_fastnetwork_core_CppBridge_asyncDownloadRequest(JNIEnv *e,
        jclass c, jstring path, jstring url, jint type) {
    if (!path || !url) return ERR_ARGUMENT;
    job_t *j = new_job(DOWNLOAD, 0);
    j->method = GET;
    j->url = cstr(e, url);
    j->path = cstr(e, path);
    struct stat st;
    if (!stat(j->path, &st) && S_ISDIR(st.st_mode)) {
        size_t end = strcspn(j->url, "?#");
        char *name = j->url + end;
        while (name > j->url && name[-1] != '/') name--;
        buf_t p = {0};
        adds(&p, j->path);
        adds(&p, "/");
        add(&p, name, j->url + end - name);
        free(j->path);
        j->path = p.p;
    }
    return start(e, j);
}

JNIEXPORT void JNICALL Java_com_alibaba_android_fastnetwork_core_CppBridge_cancelMtopRequest(JNIEnv *e, jclass c, jint id) {
    cancel(id);
}

JNIEXPORT void JNICALL Java_com_alibaba_android_fastnetwork_core_CppBridge_cancelHttpRequest(JNIEnv *e, jclass c, jint id) {
    cancel(id);
}

JNIEXPORT void JNICALL Java_com_alibaba_android_fastnetwork_core_CppBridge_cancelDownloadRequest(JNIEnv *e, jclass c, jint id) {
    cancel(id);
}

/* gateway time minus local time in ms, from the gateway's mtop.common.getTimestamp; 0 when unknown */
JNIEXPORT jdouble JNICALL Java_com_alibaba_android_fastnetwork_core_CppBridge_getTimestampOffset(JNIEnv *e, jclass c) {
    if (!env) return 0;
    job_t *j = mtop(e, 1, (*e)->NewStringUTF(e, "mtop.common.getTimestamp"), (*e)->NewStringUTF(e, "*"),
                    NULL, GET, 0, 0, 0, NULL, NULL, NULL, NULL, NULL, NULL);
    perform(j);
    char *ret = j->rc == CURLE_OK ? ret_of(j->resp.p) : NULL, *t = j->resp.p ? strstr(j->resp.p, "\"t\"") : NULL;
    double offset = 0;
    if (ret && !strncmp(ret, "SUCCESS", 7) && t) {
        struct timeval now;
        gettimeofday(&now, NULL);
        offset = strtod(t + strspn(t + 3, " :\"") + 3, NULL) - ((double) now.tv_sec * 1000 + now.tv_usec / 1000);
    }
    free(ret);
    free_job(j);
    return offset;
}
