-- Stand-in for the host platform: seed data of the host's store.

insert into org_group (pk_group, code, name) values ('GROUP01', 'G01', 'Group one');

insert into orgvo (pk_org, code, name, pk_group) values
('ORG01', 'U01', 'Unit one', 'GROUP01'),
('ORG02', 'U02', 'Unit two', 'GROUP01');

insert into uservo (cuserid, user_code, user_name, pk_group) values
('USER01', 'admin', 'Administrator', 'GROUP01'),
('USER02', 'user02', 'User two', 'GROUP01');

insert into org_setofbook (pk_setofbook, code, name, pk_group, pk_accperiodscheme) values
('SOB01', 'S01', 'Main set of books', 'GROUP01', 'PS01'),
('SOB02', 'S02', 'Second set of books', 'GROUP01', 'PS02');

insert into accountingbookvo (pk_accountingbook, code, name, pk_group, pk_relorg, pk_setofbook, pk_curraccchart, pk_currtype, accounttype, beginperiod) values
('BOOK01', 'BK01', 'Unit one main book', 'GROUP01', 'ORG01', 'SOB01', 'CH01', 'CNY', 1, '2024-01'),
('BOOK02', 'BK02', 'Unit two main book', 'GROUP01', 'ORG02', 'SOB01', 'CH01', 'CNY', 1, '2024-01'),
('BOOK03', 'BK03', 'Unit one second book', 'GROUP01', 'ORG01', 'SOB02', 'CH01', 'CNY', 2, '2024-01');

insert into dap_dapsystem (moduleid, systypecode, systypename) values
('2002', 'GL', 'General ledger'),
('2006', 'AR', 'Receivables'),
('2008', 'AP', 'Payables');

insert into accperiodvo (pk_accperiod, pk_accperiodscheme, periodyear, begindate, enddate) values
('PS01-2024', 'PS01', '2024', '2024-01-01', '2024-12-31'),
('PS01-2025', 'PS01', '2025', '2025-01-01', '2025-12-31'),
('PS02-2024', 'PS02', '2024', '2024-01-01', '2024-12-31'),
('PS02-2025', 'PS02', '2025', '2025-01-01', '2025-12-31');

insert into accperiodmonthvo (pk_accperiodmonth, pk_accperiod, pk_accperiodscheme, accperiodmth, yearmth, begindate, enddate, isadj) values
('PS01-2024-01', 'PS01-2024', 'PS01', '01', '2024-01', '2024-01-01', '2024-01-31', 'N'),
('PS01-2024-02', 'PS01-2024', 'PS01', '02', '2024-02', '2024-02-01', '2024-02-29', 'N'),
('PS01-2024-03', 'PS01-2024', 'PS01', '03', '2024-03', '2024-03-01', '2024-03-31', 'N'),
('PS01-2024-04', 'PS01-2024', 'PS01', '04', '2024-04', '2024-04-01', '2024-04-30', 'N'),
('PS01-2024-05', 'PS01-2024', 'PS01', '05', '2024-05', '2024-05-01', '2024-05-31', 'N'),
('PS01-2024-06', 'PS01-2024', 'PS01', '06', '2024-06', '2024-06-01', '2024-06-30', 'N'),
('PS01-2024-07', 'PS01-2024', 'PS01', '07', '2024-07', '2024-07-01', '2024-07-31', 'N'),
('PS01-2024-08', 'PS01-2024', 'PS01', '08', '2024-08', '2024-08-01', '2024-08-31', 'N'),
('PS01-2024-09', 'PS01-2024', 'PS01', '09', '2024-09', '2024-09-01', '2024-09-30', 'N'),
('PS01-2024-10', 'PS01-2024', 'PS01', '10', '2024-10', '2024-10-01', '2024-10-31', 'N'),
('PS01-2024-11', 'PS01-2024', 'PS01', '11', '2024-11', '2024-11-01', '2024-11-30', 'N'),
('PS01-2024-12', 'PS01-2024', 'PS01', '12', '2024-12', '2024-12-01', '2024-12-31', 'N'),
('PS01-2025-01', 'PS01-2025', 'PS01', '01', '2025-01', '2025-01-01', '2025-01-31', 'N'),
('PS01-2025-02', 'PS01-2025', 'PS01', '02', '2025-02', '2025-02-01', '2025-02-28', 'N'),
('PS01-2025-03', 'PS01-2025', 'PS01', '03', '2025-03', '2025-03-01', '2025-03-31', 'N'),
('PS01-2025-04', 'PS01-2025', 'PS01', '04', '2025-04', '2025-04-01', '2025-04-30', 'N'),
('PS01-2025-05', 'PS01-2025', 'PS01', '05', '2025-05', '2025-05-01', '2025-05-31', 'N'),
('PS01-2025-06', 'PS01-2025', 'PS01', '06', '2025-06', '2025-06-01', '2025-06-30', 'N'),
('PS01-2025-07', 'PS01-2025', 'PS01', '07', '2025-07', '2025-07-01', '2025-07-31', 'N'),
('PS01-2025-08', 'PS01-2025', 'PS01', '08', '2025-08', '2025-08-01', '2025-08-31', 'N'),
('PS01-2025-09', 'PS01-2025', 'PS01', '09', '2025-09', '2025-09-01', '2025-09-30', 'N'),
('PS01-2025-10', 'PS01-2025', 'PS01', '10', '2025-10', '2025-10-01', '2025-10-31', 'N'),
('PS01-2025-11', 'PS01-2025', 'PS01', '11', '2025-11', '2025-11-01', '2025-11-30', 'N'),
('PS01-2025-12', 'PS01-2025', 'PS01', '12', '2025-12', '2025-12-01', '2025-12-31', 'N'),
('PS02-2024-01', 'PS02-2024', 'PS02', '01', '2024-01', '2024-01-01', '2024-01-31', 'N'),
('PS02-2024-02', 'PS02-2024', 'PS02', '02', '2024-02', '2024-02-01', '2024-02-29', 'N'),
('PS02-2024-03', 'PS02-2024', 'PS02', '03', '2024-03', '2024-03-01', '2024-03-31', 'N'),
('PS02-2024-04', 'PS02-2024', 'PS02', '04', '2024-04', '2024-04-01', '2024-04-30', 'N'),
('PS02-2024-05', 'PS02-2024', 'PS02', '05', '2024-05', '2024-05-01', '2024-05-31', 'N'),
('PS02-2024-06', 'PS02-2024', 'PS02', '06', '2024-06', '2024-06-01', '2024-06-30', 'N'),
('PS02-2024-07', 'PS02-2024', 'PS02', '07', '2024-07', '2024-07-01', '2024-07-31', 'N'),
('PS02-2024-08', 'PS02-2024', 'PS02', '08', '2024-08', '2024-08-01', '2024-08-31', 'N'),
('PS02-2024-09', 'PS02-2024', 'PS02', '09', '2024-09', '2024-09-01', '2024-09-30', 'N'),
('PS02-2024-10', 'PS02-2024', 'PS02', '10', '2024-10', '2024-10-01', '2024-10-31', 'N'),
('PS02-2024-11', 'PS02-2024', 'PS02', '11', '2024-11', '2024-11-01', '2024-11-30', 'N'),
('PS02-2024-12', 'PS02-2024', 'PS02', '12', '2024-12', '2024-12-01', '2024-12-31', 'N'),
('PS02-2025-01', 'PS02-2025', 'PS02', '01', '2025-01', '2025-01-01', '2025-01-31', 'N'),
('PS02-2025-02', 'PS02-2025', 'PS02', '02', '2025-02', '2025-02-01', '2025-02-28', 'N'),
('PS02-2025-03', 'PS02-2025', 'PS02', '03', '2025-03', '2025-03-01', '2025-03-31', 'N'),
('PS02-2025-04', 'PS02-2025', 'PS02', '04', '2025-04', '2025-04-01', '2025-04-30', 'N'),
('PS02-2025-05', 'PS02-2025', 'PS02', '05', '2025-05', '2025-05-01', '2025-05-31', 'N'),
('PS02-2025-06', 'PS02-2025', 'PS02', '06', '2025-06', '2025-06-01', '2025-06-30', 'N'),
('PS02-2025-07', 'PS02-2025', 'PS02', '07', '2025-07', '2025-07-01', '2025-07-31', 'N'),
('PS02-2025-08', 'PS02-2025', 'PS02', '08', '2025-08', '2025-08-01', '2025-08-31', 'N'),
('PS02-2025-09', 'PS02-2025', 'PS02', '09', '2025-09', '2025-09-01', '2025-09-30', 'N'),
('PS02-2025-10', 'PS02-2025', 'PS02', '10', '2025-10', '2025-10-01', '2025-10-31', 'N'),
('PS02-2025-11', 'PS02-2025', 'PS02', '11', '2025-11', '2025-11-01', '2025-11-30', 'N'),
('PS02-2025-12', 'PS02-2025', 'PS02', '12', '2025-12', '2025-12-01', '2025-12-31', 'N');

insert into currtypevo (pk_currtype, code, name, currdigit) values
('CNY', 'CNY', 'Yuan', 2),
('USD', 'USD', 'US dollar', 2);

insert into vouchertypevo (pk_vouchertype, code, name, shortname, description, pk_currtype, pk_org, pk_group, dataoriginflag) values
('VT01', '01', 'General', 'G', 'General voucher', null, 'GROUP01', 'GROUP01', 0),
('VT02', '02', 'Cash', 'C', 'Cash voucher', null, 'GROUP01', 'GROUP01', 0);

insert into accsystemvo (pk_accsystem, code, name, acccoderule, memo, dataoriginflag, pk_group, pk_org) values
('AS01', 'AS01', 'Standard account system', '4/2/2', null, 0, 'GROUP01', 'GLOBLE00000000000000');

insert into acctypevo (pk_acctype, pk_accsystem, ccode, code, name, type, balanorient, balanposition, balangroup) values
('AT01', 'AS01', '1', 1, 'Assets', 1, 0, 0, 'N'),
('AT02', 'AS01', '2', 2, 'Liabilities', 2, 1, 0, 'Y'),
('AT03', 'AS01', '3', 3, 'Equity', 2, 1, 0, 'Y'),
('AT04', 'AS01', '4', 4, 'Costs', 1, 0, 0, 'N'),
('AT05', 'AS01', '5', 5, 'Profit and loss', 1, 0, 0, 'N');

insert into bd_accctrlrule (pk_accctrlrule, code, name, pk_group, pk_org) values
('ACR01', 'R01', 'Standard control rule', 'GROUP01', 'GLOBLE00000000000000');

insert into accchartvo (pk_accchart, code, name, pk_accsystem, pk_accctrlrule, pk_group, pk_org, beginperiod, endperiod, memo, ctrllevel, dispnamemodel, accpolicychart) values
('CH01', 'CH01', 'Standard chart', 'AS01', 'ACR01', 'GROUP01', 'GROUP01', '2024-01', '9999-12', null, 0, 0, 'N');

insert into bd_account (pk_account, pk_accasoa, pk_accchart, pk_acctype, code, name, balanorient, cashtype, remcode, bothorient, currency, sumprint_level, quantity, unit, incurflag, balanflag, outflag, allowclose, parallelaccounts, nparallelaccounts, accproperty, enablestate) values
('ACC1001', 'ACC1001', 'CH01', 'AT01', '1001', 'Cash', 0, 1, null, 'N', null, 1, 'N', null, 'N', 'N', 'N', 'Y', 'N', 'N', 0, 2),
('ACC1122', 'ACC1122', 'CH01', 'AT01', '1122', 'Accounts receivable', 0, 0, null, 'N', null, 1, 'N', null, 'N', 'N', 'N', 'Y', 'N', 'N', 0, 2),
('ACC2202', 'ACC2202', 'CH01', 'AT02', '2202', 'Accounts payable', 1, 0, null, 'N', null, 1, 'N', null, 'N', 'N', 'N', 'Y', 'N', 'N', 0, 2),
('ACC6001', 'ACC6001', 'CH01', 'AT05', '6001', 'Revenue', 1, 0, null, 'N', null, 1, 'N', null, 'N', 'N', 'N', 'Y', 'N', 'N', 0, 2),
('ACC6602', 'ACC6602', 'CH01', 'AT05', '6602', 'Expenses', 0, 0, null, 'N', null, 1, 'N', null, 'N', 'N', 'N', 'Y', 'N', 'N', 0, 2);

insert into accassitemvo (pk_accassitem, code, name, classid, dataoriginflag, digits, inputlength, refnodename) values
('ASS_CUST', 'CUST', 'Customer', 'CLS_CUSTOMER', 0, 0, 20, null),
('ASS_SUPP', 'SUPP', 'Supplier', 'CLS_SUPPLIER', 0, 0, 20, null);

insert into accassvo (pk_accass, pk_accasoa, pk_entity, num) values
('AA1122', 'ACC1122', 'ASS_CUST', 1),
('AA2202', 'ACC2202', 'ASS_SUPP', 1);

insert into bd_customer (pk_customer, code, name, pk_group, pk_org) values
('CUST01', 'C001', 'Customer one', 'GROUP01', 'GROUP01'),
('CUST02', 'C002', 'Customer two', 'GROUP01', 'GROUP01');

insert into bd_supplier (pk_supplier, code, name, pk_group, pk_org) values
('SUPP01', 'V001', 'Supplier one', 'GROUP01', 'GROUP01'),
('SUPP02', 'V002', 'Supplier two', 'GROUP01', 'GROUP01');

insert into bd_cashflow (pk_cashflow, code, name, pk_group, pk_org) values
('CF01', 'CF01', 'Cash received from sales', 'GROUP01', 'GROUP01');

insert into bd_measdoc (pk_measdoc, code, name, pk_group, pk_org) values
('MU01', 'PCS', 'Piece', 'GROUP01', 'GLOBLE00000000000000');

insert into bd_ratetype (pk_ratetype, code, name, pk_group, pk_org) values
('RT01', 'SPOT', 'Spot rate', 'GROUP01', 'GLOBLE00000000000000');

insert into md_module (id, name) values
('uap', 'Platform'),
('uapbd', 'Base documents'),
('gl', 'General ledger');

insert into md_component (id, versiontype, name, ownmodule, industry) values
('COMP_CUSTOMER', 0, 'customer', 'uapbd', '0'),
('COMP_SUPPLIER', 0, 'supplier', 'uapbd', '0'),
('COMP_BANKACC', 0, 'bankacc', 'uapbd', '0'),
('COMP_BD', 0, 'basedoc', 'uapbd', '0'),
('COMP_ORG', 0, 'org', 'uap', '0');

insert into md_class (id, versiontype, name, displayname, defaulttablename, componentid, classtype, help, refmodelname) values
('CLS_CUSTOMER', 0, 'customer', 'Customer', 'bd_customer', 'COMP_CUSTOMER', 201, 'DOC', null),
('CLS_SUPPLIER', 0, 'supplier', 'Supplier', 'bd_supplier', 'COMP_SUPPLIER', 201, 'DOC', null),
('cd1f9a1c-eb08-493f-88ff-bcd1c134dee1', 0, 'bankaccsub', 'Bank account', 'bd_bankaccsub', 'COMP_BANKACC', 201, 'DOC', null),
('fb4da7d4-77b0-4cb8-81c3-db65e32d63af', 0, 'accountingbook', 'Accounting book', 'accountingbookvo', 'COMP_ORG', 201, null, null),
('985be8a4-3a36-4778-8afe-2d8ed3902659', 0, 'orgs', 'Business unit', 'orgvo', 'COMP_ORG', 201, null, null),
('2cfe13c5-9757-4ae8-9327-f5c2d34bcb46', 0, 'financeorg', 'Finance organisation', 'orgvo', 'COMP_ORG', 201, null, null),
('3b6dd171-2900-47f3-bfbe-41e4483a2a65', 0, 'group', 'Group', 'org_group', 'COMP_ORG', 201, null, null),
('eca72cac-085b-4796-b433-1b17b754574c', 0, 'liabilitycenter', 'Liability center', 'bd_liabilitycenter', 'COMP_ORG', 201, null, null),
('310e1300-0681-4062-9ca7-6276d9833901', 0, 'profitcenter', 'Profit center', 'bd_profitcenter', 'COMP_ORG', 201, null, null),
('4fbff043-eca7-4d9a-b7b3-82c9b32ea9c7', 0, 'vouchertype', 'Voucher type', 'vouchertypevo', 'COMP_BD', 201, null, null),
('d3f0e93b-9234-44b9-83c1-6e05bf1e9a28', 0, 'accassitem', 'Assist item', 'accassitemvo', 'COMP_BD', 201, null, null),
('08d4138b-a7b5-42fd-94bc-bb6eb7ac0fdc', 0, 'cashflow', 'Cash flow', 'bd_cashflow', 'COMP_BD', 201, null, null),
('8eae17fe-5271-4a82-8443-602169b2a6a0', 0, 'accsystem', 'Account system', 'accsystemvo', 'COMP_BD', 201, null, null),
('8e668e99-3c0e-401a-8f55-3d192e055c3c', 0, 'measdoc', 'Measure unit', 'bd_measdoc', 'COMP_BD', 201, null, null),
('8599ce90-c366-401b-baa9-c86a050a8abe', 0, 'ratetype', 'Exchange-rate type', 'bd_ratetype', 'COMP_BD', 201, null, null);

-- reports
insert into multiformatvo (pk_multiformat, code, name) values
('MF01', 'MF01', 'Expenses by customer');

-- opening balances and period closing
insert into gl_initbalance (pk_initbalance, pk_accountingbook, year, pk_accasoa, debitamount, creditamount) values
('IB01-1001', 'BOOK01', '2024', 'ACC1001', 50000, 0),
('IB01-1122', 'BOOK01', '2024', 'ACC1122', 30000, 0),
('IB01-2202', 'BOOK01', '2024', 'ACC2202', 0, 80000),
('IB02-1001', 'BOOK02', '2024', 'ACC1001', 20000, 0),
('IB02-2202', 'BOOK02', '2024', 'ACC2202', 0, 20000);

insert into gl_settled (pk_accountingbook, moduleid, year, period) values
('BOOK01', '2006', '2024', '01'),
('BOOK02', '2006', '2024', '01');

-- account age analysis
insert into fipub_timectrl (pk_timectrl, code, name) values ('TC01', 'AGE01', 'Age periods by 30 days');

insert into fipub_timectrl_b (pk_timectrl_b, pk_timectrl, itemno, startday, endday, name) values
('TC01-1', 'TC01', 1, 0, 30, '0-30'),
('TC01-2', 'TC01', 2, 31, 60, '31-60'),
('TC01-3', 'TC01', 3, 61, 90, '61-90'),
('TC01-4', 'TC01', 4, 91, null, 'over 90');

insert into gl_verifyobj (pk_verifyobj, pk_glorgbook, pk_accsubj) values
('VO01-1122', 'BOOK01', 'ACC1122'),
('VO02-1122', 'BOOK02', 'ACC1122'),
('VO03-1122', 'BOOK03', 'ACC1122');

-- common vouchers: classes of BOOK01 (shared and personal), vouchers and their lines
insert into gl_commnvclass (pk_commnvclass, pk_accountingbook, name, property) values
('CVC01', 'BOOK01', 'Month end', 'COMMON'),
('CVC02', 'BOOK01', 'Sales', 'COMMON'),
('CVC03', 'BOOK01', 'My entries', 'PERSON');

insert into gl_commonvoucher (pk_commonvoucher, pk_commnvclass, pk_accountingbook, commoncode, commonsummary, pk_vouchertype) values
('CV01', 'CVC01', 'BOOK01', 'ME01', 'Accrue expenses', 'VT01'),
('CV02', 'CVC01', 'BOOK01', 'ME02', 'Pay expenses in cash', 'VT01'),
('CV03', 'CVC02', 'BOOK01', 'SA01', 'Cash sales', 'VT01'),
('CV04', 'CVC03', 'BOOK01', 'MY01', 'Collect receivables', 'VT01');

insert into gl_commonvoucher_b (pk_commonvoucher_b, pk_commonvoucher, detailindex, explanation, pk_accasoa, pk_currtype, localdebitamount, localcreditamount) values
('CV01B1', 'CV01', 1, 'Accrue expenses', 'ACC6602', 'CNY', 1000, 0),
('CV01B2', 'CV01', 2, 'Accrue expenses', 'ACC2202', 'CNY', 0, 1000),
('CV02B1', 'CV02', 1, 'Pay expenses in cash', 'ACC6602', 'CNY', 200, 0),
('CV02B2', 'CV02', 2, 'Pay expenses in cash', 'ACC1001', 'CNY', 0, 200),
('CV03B1', 'CV03', 1, 'Cash sales', 'ACC1001', 'CNY', 500, 0),
('CV03B2', 'CV03', 2, 'Cash sales', 'ACC6001', 'CNY', 0, 500),
('CV04B1', 'CV04', 1, 'Collect receivables', 'ACC1001', 'CNY', 300, 0),
('CV04B2', 'CV04', 2, 'Collect receivables', 'ACC1122', 'CNY', 0, 300);
