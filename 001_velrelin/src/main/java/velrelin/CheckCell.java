package velrelin;

/**
 * The S cell of a file row. It is not enabled on a row that stands for a database entry, which has
 * no file on disk to open, delete or move.
 */
final class CheckCell extends ResultCell {

    boolean enabled = true;

    CheckCell(boolean marked, int row) {
        super("", marked);
    }

    boolean isEnabled() {
        return enabled;
    }
}
