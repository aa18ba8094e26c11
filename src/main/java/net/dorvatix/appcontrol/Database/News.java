/*
 * Plain bean for one News row; getters return exactly what the constructor or setters stored, with
 * no checks or parsing.
 */
package net.dorvatix.appcontrol.Database;

/**
 * A row of the News table.
 */
public class News {
    /**
     * DatabaseHandlerTest adds rows with id 0 and then looks them up by the id that getAllNews
     * reads back.
     */
    private int id;
    private String name;
    private String date;
    private String link;
    private String image;
    /**
     * A flag string: the test adds rows with "N", and setSeen turns it into "Y".
     */
    private String seen;

    /**
     * Leaves id at 0 and every string null.
     */
    public News() {
    }

    public News(int id, String name, String date, String link, String image, String seen) {
        this.id = id;
        this.name = name;
        this.date = date;
        this.link = link;
        this.image = image;
        this.seen = seen;
    }

    public int getID() {
        return id;
    }

    public void setID(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSeen() {
        return seen;
    }

    public void setSeen(String seen) {
        this.seen = seen;
    }
}
