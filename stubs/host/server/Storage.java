// Stands in for the S3 storage the feedback logs go to (transfer/S3TransferHelper: the AWS S3 library at the endpoint
// setting HOST_UPLOAD, "<app.server.url>upload/", path-style, bucket "feedback", anonymous): PUT of an object stores
// it in memory under "<bucket>/<key>" and answers with its MD5 ETag, which the library checks against what it sent.
package server;

import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Storage {

    public static final String BASE = "/upload/";
    private static final String[] BUCKETS = {"feedback"};

    /** "bucket/key" to the object's bytes. */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    Storage(HostServer server) {
        server.routePrefix("PUT", BASE, this::put);
    }

    private HostServer.Reply put(HostServer.Request request) throws Exception {
        String path = request.path.substring(BASE.length());
        int slash = path.indexOf('/');
        if (slash <= 0 || slash == path.length() - 1 || !java.util.Arrays.asList(BUCKETS).contains(path.substring(0, slash))) {
            return HostServer.Reply.text(404, "NoSuchBucket");
        }
        objects.put(path, request.body);
        HostServer.Reply reply = new HostServer.Reply(200, "text/plain", new byte[0]);
        reply.headers.put("ETag", "\"" + HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(request.body)) + "\"");
        return reply;
    }
}
