/*
 * Stand-in for Amazon S3, path style (/<bucket>/<key>), as the AWS Android SDK's AmazonS3Client and
 * TransferUtility call it: PutObject, the multipart upload calls, GetObject, HeadObject and DeleteObject. It keeps
 * the bytes it is sent in memory and answers with ETag headers (the MD5 of the bytes, which the SDK checks).
 */
package com.lorsavex.connect.stub;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

final class S3StandIn {

    private record StoredObject(byte[] bytes, String contentType) {}

    private final Map<String, StoredObject> objects = new ConcurrentHashMap<>();
    private final Map<String, TreeMap<Integer, byte[]>> uploads = new ConcurrentHashMap<>();

    /** Keeps bytes under bucket/key and gives back the key. */
    String put(String bucket, String key, byte[] bytes, String contentType) {
        objects.put(bucket + "/" + key, new StoredObject(bytes == null ? new byte[0] : bytes,
                contentType == null ? "application/octet-stream" : contentType));
        return key;
    }

    /** The "bucket/key" of the stored object with this key, in whichever bucket, or null. */
    String find(String key) {
        return objects.keySet().stream().filter(k -> k.endsWith("/" + key)).findFirst().orElse(null);
    }

    /** The content type the object under "bucket/key" was stored with, or null. */
    String contentType(String bucketKey) {
        StoredObject object = objects.get(bucketKey);
        return object == null ? null : object.contentType();
    }

    /** path is /<bucket>/<key>. */
    BackendStub.Reply handle(String method, String path, Map<String, String> query,
                             Function<String, String> header, byte[] body) {
        String name = path.startsWith("/") ? path.substring(1) : path;
        int slash = name.indexOf('/');
        String bucket = slash < 0 ? name : name.substring(0, slash);
        String key = slash < 0 ? "" : name.substring(slash + 1);
        String uploadId = query.get("uploadId");
        String note = method.equals("GET") || method.equals("HEAD") ? null : "s3 " + name + " " + query.keySet();
        switch (method) {
            case "PUT": {
                byte[] bytes = decodeChunks(body, header);
                if (uploadId != null) {
                    TreeMap<Integer, byte[]> parts = uploads.get(uploadId);
                    if (parts == null) return error(404, "NoSuchUpload");
                    parts.put(Integer.parseInt(query.getOrDefault("partNumber", "1")), bytes);
                } else {
                    put(bucket, key, bytes, header.apply("Content-Type"));
                }
                return new BackendStub.Reply(200, null, new byte[0], Map.of("ETag", "\"" + md5(bytes) + "\""), note);
            }
            case "POST": {
                if (query.containsKey("uploads")) {
                    String id = UUID.randomUUID().toString();
                    uploads.put(id, new TreeMap<>());
                    return xml("<InitiateMultipartUploadResult><Bucket>" + bucket + "</Bucket><Key>" + escape(key)
                            + "</Key><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>", note);
                }
                if (uploadId != null) {
                    TreeMap<Integer, byte[]> parts = uploads.remove(uploadId);
                    if (parts == null) return error(404, "NoSuchUpload");
                    ByteArrayOutputStream all = new ByteArrayOutputStream();
                    // Unlike S3, the part list in the request body is ignored: every uploaded part
                    // is joined in part-number order, and no minimum part size is checked.
                    parts.values().forEach(all::writeBytes);
                    // S3 keeps the content type given when the upload was initiated, but here the
                    // joined object always gets application/octet-stream.
                    put(bucket, key, all.toByteArray(), null);
                    // The ETag is the MD5 of all the joined bytes plus the part count, whereas S3
                    // takes the MD5 of the parts' binary MD5s.
                    return xml("<CompleteMultipartUploadResult><Location>/" + bucket + "/" + escape(key)
                            + "</Location><Bucket>" + bucket + "</Bucket><Key>" + escape(key) + "</Key><ETag>\""
                            + md5(all.toByteArray()) + "-" + parts.size() + "\"</ETag></CompleteMultipartUploadResult>", note);
                }
                return error(400, "InvalidRequest");
            }
            case "DELETE":
                if (uploadId != null) uploads.remove(uploadId);
                else objects.remove(bucket + "/" + key);
                return new BackendStub.Reply(204, null, new byte[0], Map.of(), note);
            case "GET":
            case "HEAD": {
                StoredObject object = objects.get(bucket + "/" + key);
                if (object == null) return error(404, "NoSuchKey");
                return new BackendStub.Reply(200, object.contentType(), object.bytes(),
                        Map.of("ETag", "\"" + md5(object.bytes()) + "\""), note);
            }
            default:
                return error(405, "MethodNotAllowed");
        }
    }

    /** Undoes the aws-chunked framing of streaming signed uploads: "<hex size>;chunk-signature=...\r\n<bytes>\r\n"... */
    private static byte[] decodeChunks(byte[] body, Function<String, String> header) {
        String sha = header.apply("x-amz-content-sha256");
        String encoding = header.apply("Content-Encoding");
        if (!(sha != null && sha.startsWith("STREAMING-") || encoding != null && encoding.contains("aws-chunked"))) return body;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int at = 0;
        while (at < body.length) {
            int lineEnd = at;
            while (lineEnd + 1 < body.length && !(body[lineEnd] == '\r' && body[lineEnd + 1] == '\n')) lineEnd++;
            String line = new String(body, at, lineEnd - at, StandardCharsets.ISO_8859_1);
            // Only the size before ";" is read, so chunk signatures are never checked as S3 checks
            // them.
            int size = Integer.parseInt(line.split(";")[0].trim(), 16);
            if (size == 0) break;
            out.write(body, lineEnd + 2, size);
            at = lineEnd + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static BackendStub.Reply xml(String text, String note) {
        return new BackendStub.Reply(200, "application/xml",
                ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + text).getBytes(StandardCharsets.UTF_8), Map.of(), note);
    }

    private static BackendStub.Reply error(int status, String code) {
        return new BackendStub.Reply(status, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>"
                + code + "</Code><Message>" + code + "</Message></Error>").getBytes(StandardCharsets.UTF_8), Map.of(), "s3 " + code);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String md5(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
