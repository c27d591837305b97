package velrelin;

/**
 * A cell of the results table: a text and a mark.
 */
abstract class ResultCell {

    private String text;
    private boolean marked;

    ResultCell(String text, boolean marked) {
        this.text = text;
        this.marked = marked;
    }

    boolean isMarked() {
        return marked;
    }

    void setMarked(boolean marked) {
        this.marked = marked;
    }

    void toggleMark() {
        marked = !marked;
    }

    public String toString() {
        return text;
    }
}
