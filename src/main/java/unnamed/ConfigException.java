package unnamed;

public class ConfigException extends Exception {

    public ConfigException(ErrorInfo info) {
        super();
        err = info;
    }

    final ErrorInfo err;
}
