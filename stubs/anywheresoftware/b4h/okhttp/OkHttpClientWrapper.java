// Stand-in for the B4A OkHttp library's OkHttpClientWrapper (only its request type, which httpjob hands out, is used).
package anywheresoftware.b4h.okhttp;

public class OkHttpClientWrapper {

    /** The settings of one job's request; httputils2service reads them when it submits the job. */
    public static class OkHttpRequest {
        private int timeout = 30000;
        private String contentType;

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        public int getTimeout() {
            return timeout;
        }

        public void SetContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getContentType() {
            return contentType;
        }
    }
}
