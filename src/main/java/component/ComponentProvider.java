package component;

/**
 * A Thrift client of a WhisperLink service, as client factories hand it out.
 */
public interface ComponentProvider {
}
