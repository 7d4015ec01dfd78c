/*
 * Annotation whose int constants 0 to 4 name the values of Account.dataStep.
 */
package cn.talrator.base.utils.bean;

public @interface DataSupplementStep  {
    int NoRegist = 0;
    int WaitToExamine = 1;
    int ExamineFailed = 2;
    int ExaminePass = 3;
    int RegisterFromKuaidi = 4;  //快递点并入
}
