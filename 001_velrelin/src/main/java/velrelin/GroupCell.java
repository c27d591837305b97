package velrelin;

/**
 * A cell of a group header row.
 */
final class GroupCell extends ResultCell {

    GroupCell(String text) {
        super(text, false);
    }
}
