package velrelin;

/**
 * A cell of a file row. Its callers name the row it is made for; the table itself keeps the place.
 */
final class DataCell extends ResultCell {

    DataCell(String text, boolean marked, int row) {
        super(text, marked);
    }
}
