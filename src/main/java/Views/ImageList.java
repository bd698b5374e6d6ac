package Views;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JList;

//This is a class used to hold opened images as a list.
public class ImageList extends JList {
    ImageIcon tempIcon;
    Image originalImage;
    Image scaledImage;
    private ArrayList<String> elementNames = new ArrayList<>();
    private DefaultListModel model = new DefaultListModel<>();

    /**
     * Row count 0 with HORIZONTAL_WRAP lets the list wrap thumbnails by the available width
     * instead of a fixed number of rows.
     */
    public ImageList() {
        setModel(model);
        setVisibleRowCount(0);
        setLayoutOrientation(JList.HORIZONTAL_WRAP);
    }

    //This methods adds a file to model list and scales image to desired size.
    public void addImage(File file) {
        // Adds one thumbnail and its file name at the same index, so getElementName(i) always
        // names the icon at position i.
        tempIcon = new ImageIcon(file.getPath());
        originalImage = tempIcon.getImage();
        // 200 is passed as the height limit and 300 as the width limit, matching the parameter
        // order of scaleImage.
        scaledImage = scaleImage(originalImage, 200, 300);
        ImageIcon imageIcon = new ImageIcon(scaledImage);
        model.addElement(imageIcon);
        elementNames.add(file.getName());
    }

    //Method to obtain image name
    public String getElementName(int index) {
        // The index must be below checkSize(), since elementNames and the model grow and clear
        // together.
        return elementNames.get(index);
    }

    //Method to check how many elements are there in the list
    public int checkSize() {
        return model.getSize();
    }

    //Method to clear a list.
    public void clearList() {
        // Both collections are cleared together to keep names aligned with icons.
        model.removeAllElements();
        elementNames.clear();
    }

    //Method responsible for calculating an image scaling ratio.
    private Image scaleImage(Image image, int canvasHeight, int canvasWidth) {
        if (image.getHeight(null) >= image.getWidth(null) && image.getHeight(null) > canvasHeight) {
            double dheight = image.getHeight(null);
            // dheight is a double, so the division is not truncated to 0 as integer division would
            // be.
            double ratio = canvasHeight / dheight;
            int newWidth = (int) (ratio * image.getWidth(null));
            image = resizeImage(image, newWidth, canvasHeight);
        } else if (image.getWidth(null) > image.getHeight(null) && image.getWidth(null) > canvasWidth) {
            double dwidth = image.getWidth(null);
            double ratio = canvasWidth / dwidth;
            int newHeight = (int) (ratio * image.getHeight(null));
            image = resizeImage(image, canvasWidth, newHeight);
        }
        return image;
    }

    //Method responsible for resizing an image to new height and width.
    private BufferedImage resizeImage(Image image, int width, int height) {
        // TYPE_INT_RGB has no alpha channel, so transparent areas of the source end up opaque.
        BufferedImage bufferedImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics2D = bufferedImage.createGraphics();
        // Src replaces destination pixels rather than blending with the initially black buffer.
        graphics2D.setComposite(AlphaComposite.Src);
        graphics2D.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        graphics2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics2D.drawImage(image, 0, 0, width, height, null);
        graphics2D.dispose();

        return bufferedImage;
    }

}
