/*
 * Holds one product row: a database-assigned id, a name and an exact decimal price, with Lombok
 * accessors.
 */
package com.calnelor.testdemo1.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class Products {

    @TableId(type = IdType.AUTO)
    private Long id;

    private String name;

    private BigDecimal price;
}
