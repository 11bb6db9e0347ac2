/*
 * A plain sign-in stand-in for Amazon Cognito Identity, so that the app's CognitoCachingCredentialsProvider gets
 * an identity and credentials for its S3 uploads: GetId gives an IdentityId, GetCredentialsForIdentity (and
 * GetOpenIdToken) give dummy values that expire far ahead. It checks nothing.
 */
package com.lorsavex.connect.stub;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class CognitoStandIn {

    private CognitoStandIn() {
    }

    static BackendStub.Reply handle(String target, byte[] body) {
        Map<String, Object> request = GraphQlStandIn.map(
                BackendStub.GSON.fromJson(new String(body, StandardCharsets.UTF_8), Object.class));
        if (request == null) request = Map.of();
        String operation = target.substring(target.indexOf('.') + 1);
        String pool = String.valueOf(request.getOrDefault("IdentityPoolId", "eu-west-1:pool"));
        String region = pool.contains(":") ? pool.substring(0, pool.indexOf(':')) : "eu-west-1";
        // A missing IdentityId is replaced by a new random one, whereas Cognito's
        // GetCredentialsForIdentity and GetOpenIdToken require it.
        Object identity = request.getOrDefault("IdentityId", region + ":" + UUID.randomUUID());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("IdentityId", identity);
        switch (operation) {
            case "GetId":
                break;
            case "GetCredentialsForIdentity":
                // These credentials expire after a year; Cognito's expire after about an hour.
                out.put("Credentials", Map.of(
                        "AccessKeyId", "STUBACCESSKEY",
                        "SecretKey", "stub-secret-key",
                        "SessionToken", "stub-session-token",
                        "Expiration", Instant.now().plus(365, ChronoUnit.DAYS).getEpochSecond()));
                break;
            case "GetOpenIdToken":
                out.put("Token", "stub-open-id-token");
                break;
            default:
                return new BackendStub.Reply(400, "application/x-amz-json-1.1",
                        ("{\"__type\":\"UnknownOperationException\",\"message\":\"" + operation + "\"}")
                                .getBytes(StandardCharsets.UTF_8), Map.of(), "cognito " + operation);
        }
        return new BackendStub.Reply(200, "application/x-amz-json-1.1",
                BackendStub.GSON.toJson(out).getBytes(StandardCharsets.UTF_8), Map.of(), "cognito " + operation);
    }
}
