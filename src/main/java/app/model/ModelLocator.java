/*
 * Builds a model file path by appending the locator's suffix to a base path, and returns that path
 * only when the file exists; otherwise it logs a warning and returns null.
 */
package app.model;

import java.io.File;

import app.cache.Logger;

public final class ModelLocator {

  public final String suffix;

  public ModelLocator(final String suffix) {
    this.suffix = suffix;
  }

  public static String resolveModelPath(
      final String modelPath,
      final ModelLocator modelLocator) {
    final String modelFilePath = modelPath + modelLocator.suffix;
    final boolean hasModelFile = new File(modelFilePath).exists();

    if (!hasModelFile) {
      Logger.warn("VenusModel", "Doesn't have model " + modelFilePath);
      return null;
    }

    return modelFilePath;
  }

}
