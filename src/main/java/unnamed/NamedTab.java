package unnamed;

/**
 * A page known by a name.
 */
public class NamedTab extends Resources {

    private static final long serialVersionUID = 1L;

    final String pageName;

    public NamedTab(String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName;
    }
}
