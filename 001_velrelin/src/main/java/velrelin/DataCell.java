package velrelin;

/**
 * A cell of a file row; row is the table row it was made for.
 */
final class DataCell extends ResultCell {

    final int row;

    DataCell(String text, boolean marked, int row) {
        super(text, marked);
        this.row = row;
    }
}
