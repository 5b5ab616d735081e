/*
 * Plain holder for seven int values and five String values, each with its own getter and setter
 * and no checks or logic between them.
 */
package app.articledb;

public class ValueBundle {

    /**
     * Each accessor pair only reads or writes its one field, so a setter stores whatever it
     * receives, including negative numbers or null text.
     */
    public int getFirstNumber() {
        return firstNumber;
    }

    public void setFirstNumber(int firstNumber) {
        this.firstNumber = firstNumber;
    }

    public int getSecondNumber() {
        return secondNumber;
    }

    public void setSecondNumber(int secondNumber) {
        this.secondNumber = secondNumber;
    }

    public String getFirstText() {
        return firstText;
    }

    public void setFirstText(String firstText) {
        this.firstText = firstText;
    }

    public int getThirdNumber() {
        return thirdNumber;
    }

    public void setThirdNumber(int thirdNumber) {
        this.thirdNumber = thirdNumber;
    }

    public int getFourthNumber() {
        return fourthNumber;
    }

    public void setFourthNumber(int fourthNumber) {
        this.fourthNumber = fourthNumber;
    }

    public String getSecondText() {
        return secondText;
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
    }


    public int getFifthNumber() {
        return fifthNumber;
    }

    public void setFifthNumber(int fifthNumber) {
        this.fifthNumber = fifthNumber;
    }

    public String getThirdText() {
        return thirdText;
    }

    public void setThirdText(String thirdText) {
        this.thirdText = thirdText;
    }

    public int getSixthNumber() {
        return sixthNumber;
    }

    public void setSixthNumber(int sixthNumber) {
        this.sixthNumber = sixthNumber;
    }

    public int getSeventhNumber() {
        return seventhNumber;
    }

    public void setSeventhNumber(int seventhNumber) {
        this.seventhNumber = seventhNumber;
    }

    public String getFourthText() {
        return fourthText;
    }

    public void setFourthText(String fourthText) {
        this.fourthText = fourthText;
    }

    public String getFifthText() {
        return fifthText;
    }

    public void setFifthText(String fifthText) {
        this.fifthText = fifthText;
    }

    /**
     * The fields are declared after the accessors. Until set, the int fields read as 0 and the
     * String fields as null.
     */
    private int firstNumber;
    private int secondNumber;
    private String firstText;
    private int thirdNumber;
    private int fourthNumber;
    private String secondText;
    private int fifthNumber;
    private String thirdText;
    private int sixthNumber;
    private int seventhNumber;
    private String fourthText;
    private String fifthText;


}
