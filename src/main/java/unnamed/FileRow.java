package unnamed;

/**
 * A file in the list of opened files: how many lines it has, its size in bytes, its name and its path.
 */
class FileRow {

    final int lines;
    final int size;
    final String name;
    final String path;

    FileRow(int lines, int size, String name, String path) {
        this.lines = lines;
        this.size = size;
        this.name = name;
        this.path = path;
    }
}
