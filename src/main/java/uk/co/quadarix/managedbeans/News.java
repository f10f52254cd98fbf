/*
 * Carries the text fields of one article, each kept as a plain String with no parsing or checks,
 * and set and read one at a time through its accessors.
 */
package uk.co.quadarix.managedbeans;

/**
 * Plain holder for one news article.
 */
public class News {
    /**
     * The fields have package access, so code in this package can also read or set them without
     * going through the accessors.
     */
    String title;
    String urlToImage;
    String publishedAt;
    String description;
    String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrlToImage() {
        return urlToImage;
    }

    public void setUrlToImage(String urlToImage) {
        this.urlToImage = urlToImage;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
