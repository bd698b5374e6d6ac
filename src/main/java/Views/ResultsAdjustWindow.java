package Views;

//Placeholder for a results adjustment window. Not yet implemented
public class ResultsAdjustWindow {
}
