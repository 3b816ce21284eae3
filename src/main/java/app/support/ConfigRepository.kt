package app.support

/**
 * Holds the file storage manager.
 * */
public class ConfigRepository(val fileStorageManager: ContextProvider)
