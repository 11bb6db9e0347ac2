package com.lorsavex.connect.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = LorsavexKotlinApp.class)
@GeneratedEntryPoint
public interface LorsavexKotlinApp_GeneratedInjector {
  /**
   * Hilt calls this to inject dependencies into the LorsavexKotlinApp instance.
   */
  void injectLorsavexKotlinApp(LorsavexKotlinApp lorsavexKotlinApp);
}
