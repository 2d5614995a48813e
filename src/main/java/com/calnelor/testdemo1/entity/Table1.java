/*
 * Holds one row of table1: a database-assigned id and a name, with Lombok accessors.
 */
package com.calnelor.testdemo1.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import lombok.Data;

@Data
public class Table1 {

    @TableId(type = IdType.AUTO)
    private Long id;

    private String name;
}
