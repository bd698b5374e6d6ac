/*
 * Builds one instance of each of the four processing models when constructed and hands those same
 * instances out through the getters, so every caller shares them for the whole run.
 */
package Models;

public class MainModel {
	
	OperationsModel operationsModel;
	ComparisonsModel comparisonsModel;
	StretchImageModel stretchImageModel;
	PDFReportModel pDFReportModel;
	
	public MainModel(){
		this.operationsModel = new OperationsModel();
		this.comparisonsModel = new ComparisonsModel();
		this.stretchImageModel = new StretchImageModel();
		this.pDFReportModel = new PDFReportModel();
	}
	
	public OperationsModel getOperationsModel() {
		return operationsModel;
	}
	public ComparisonsModel getComparisonsModel() {
		return comparisonsModel;
	}
	public StretchImageModel getStretchImageModel() {
		return stretchImageModel;
	}
	public PDFReportModel getPDFReportModel() {
		return pDFReportModel;
	}
	
}
