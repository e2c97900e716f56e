/*
 * Holds a developer name fixed at construction and a type that stays 0 until setDeveloperType
 * changes it.
 */
package sg.bigo.opensdk.api.struct;

public class DeveloperInfo {

  public final String developerName;

  public int developerType;

  public DeveloperInfo(String developerName) {
    this.developerName = developerName;
  }


  public String getDeveloperName() {
    return developerName;
  }

  public int getDeveloperType() {
    return developerType;
  }

  public void setDeveloperType(int developerType) {
    this.developerType = developerType;
  }
}
