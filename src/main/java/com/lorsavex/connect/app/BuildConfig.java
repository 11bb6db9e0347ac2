package com.lorsavex.connect.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.lorsavex.connect.app";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "production";

  public static final int VERSION_CODE = 1157;

  public static final String VERSION_NAME = "2.315.1157";

  public static final String APPLICATION_NAME = "ExampleApp";

  public static final String APP_TOKEN = "YOUR_APP_TOKEN";

  public static final String AWS_IDENTITY_POOL_ID = "YOUR_AWS_IDENTITY_POOL_ID";

  public static final String AWS_REGION = "eu-west-1";

  public static final String AWS_UPLOADS_BUCKET = "example-uploads-bucket";

  public static final String GRAPHQL_ENDPOINT = "https://service.example/graphql";

  public static final String REST_ENDPOINT = "https://service.example";

  public static final String WEBSOCKET_ENDPOINT = "wss://service.example/cable";

  public static final String WEBSOCKET_ORIGIN = "https://service.example/cable";
}
