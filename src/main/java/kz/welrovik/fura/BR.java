/*
 * Holds the integer ids that Android data binding uses to name bindable variables and properties.
 * Code passes one of them to ViewDataBinding.setVariable, as DriverInfoActivity does with
 * BR.driver, to choose which layout variable receives a value.
 */
package kz.welrovik.fura;

/**
 * Every member is a static final int constant, so Java copies its value into the code that uses
 * it. Renumbering an id without recompiling that code leaves the code on the old number.
 */
public class BR {
  /**
   * The data-binding library treats id 0 as every property of an observable changing at once, not
   * one named property.
   */
  public static final int _all = 0;

  /**
   * The ids run from 1 to 54 in alphabetical order of their names, one per bindable name. Each
   * number must stay unique, because a binding tells variables apart only by this int.
   */
  public static final int address = 1;

  public static final int backVisible = 2;

  public static final int call = 3;

  public static final int calls = 4;

  public static final int car = 5;

  public static final int carDisplacement = 6;

  public static final int carMarka = 7;

  public static final int carMaxWeight = 8;

  public static final int carModel = 9;

  public static final int carNumber = 10;

  public static final int carPricep = 11;

  public static final int carTygach = 12;

  public static final int cities = 13;

  public static final int city = 14;

  public static final int company = 15;

  public static final int config = 16;

  public static final int createdAt = 17;

  public static final int dateFrom = 18;

  public static final int dateTo = 19;

  public static final int driver = 20;

  public static final int drivers = 21;

  public static final int email = 22;

  public static final int fio = 23;

  public static final int firstName = 24;

  public static final int lastName = 25;

  public static final int login = 26;

  public static final int middleName = 27;

  public static final int name = 28;

  public static final int notes = 29;

  public static final int order = 30;

  public static final int orders = 31;

  public static final int orgPanelOpen = 32;

  public static final int password = 33;

  public static final int phone = 34;

  public static final int phone1 = 35;

  public static final int phone2 = 36;

  public static final int phone3 = 37;

  public static final int phoneFilled = 38;

  public static final int phonePanelOpen = 39;

  public static final int photo = 40;

  public static final int photos = 41;

  public static final int position = 42;

  public static final int price = 43;

  public static final int reference = 44;

  public static final int review = 45;

  public static final int reviews = 46;

  public static final int title = 47;

  public static final int type = 48;

  public static final int user = 49;

  public static final int userPanelOpen = 50;

  public static final int userType = 51;

  public static final int value = 52;

  public static final int weight = 53;

  public static final int year = 54;
}
