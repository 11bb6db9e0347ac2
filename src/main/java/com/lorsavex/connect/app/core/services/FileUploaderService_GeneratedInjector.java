/*
 * Entry point in the service component. Hilt_FileUploaderService casts its generated component to
 * this type so it can call injectFileUploaderService on itself during onCreate.
 */
package com.lorsavex.connect.app.core.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FileUploaderService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface FileUploaderService_GeneratedInjector {
  void injectFileUploaderService(FileUploaderService fileUploaderService);
}
