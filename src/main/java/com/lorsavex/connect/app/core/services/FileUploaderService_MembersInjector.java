/*
 * Sets the fileRepository field of a FileUploaderService from a FilesRepository provider.
 * injectMembers takes a value from the provider and hands it to the static injectFileRepository,
 * which writes the field directly. For that write to compile, the field must stay non-private and
 * the service must stay in this package.
 */
package com.lorsavex.connect.app.core.services;

import com.lorsavex.connect.app.v2.features.feature_attachments.domain.repository.FilesRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileUploaderService_MembersInjector implements MembersInjector<FileUploaderService> {
  private final Provider<FilesRepository> fileRepositoryProvider;

  public FileUploaderService_MembersInjector(
      Provider<FilesRepository> fileRepositoryProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  public static MembersInjector<FileUploaderService> create(
      Provider<FilesRepository> fileRepositoryProvider) {
    return new FileUploaderService_MembersInjector(fileRepositoryProvider);
  }

  @Override
  public void injectMembers(FileUploaderService instance) {
    // get() is called once per injection, so whether service instances share one repository
    // depends on the provider that was passed in.
    injectFileRepository(instance, fileRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.lorsavex.connect.app.core.services.FileUploaderService.fileRepository")
  public static void injectFileRepository(FileUploaderService instance,
      FilesRepository fileRepository) {
    instance.fileRepository = fileRepository;
  }
}
